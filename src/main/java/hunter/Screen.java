/*
 * Base screen with empty hooks for entering, input and painting.
 */
package hunter;

class Screen
{
	public void enter(GameScreen screen) {}

	public void release() {}

	public void keyPressed(int keyCode) {}

	public void keyReleased(int keyCode) {}

	public void paint()
	{
	}
}
