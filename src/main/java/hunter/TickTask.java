/*
 * Timer task that asks the canvas, when one is set, to refresh on each run.
 */
package hunter;

import java.util.TimerTask;

class TickTask extends TimerTask
{
	private GameScreen canvas = null;

	// constructor
	public TickTask (GameScreen canvas)
	{
		this.canvas = canvas;
	}

	public void run()
	{
		if (canvas != null)
		{
			canvas.refresh();
		}
	}
}
