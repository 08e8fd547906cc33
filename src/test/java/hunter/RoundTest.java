/*
 * Tests a round played through keys and single frames. Time falls from 30 one second per ten
 * frames, held keys move the crosshair 10 a frame, and at the screen edges the level, the player
 * position and the actors scroll instead. Shots score each target once, spend one of five bullets
 * and refill the clip later, clocks add time, and the right soft key pauses the round.
 */
package hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;

public class RoundTest
{
	GameScreen screen;
	PlayState round;
	Point crosshair;

	@Before
	public void startRound() throws Exception
	{
		round = Game.startRound();
		screen = Game.screen;
		// The crosshair is the player's own position, put at 50,50, away from every edge.
		crosshair = round.player.position;
		crosshair.posX = 50;
		crosshair.posY = 50;
	}

	@Test
	public void timeFallsEveryTenFramesAndTheRoundEndsAtZero()
	{
		Game.frames(9);
		assertEquals(30, round.timeLeft);
		Game.frames(1);
		assertEquals(29, round.timeLeft);

		round.timeLeft = 1;
		Game.frames(10);
		assertEquals(0, round.timeLeft);
		// The frame after time reaches 0 ends the round and drops the timer.
		Game.frames(1);
		assertTrue(round.gameOver);
		assertNull(screen.timer);
		// After game over any key, here '5', returns to the title.
		Game.key(53);
		assertSame(screen.titleScreen, screen.state);
	}

	@Test
	public void keysMoveTheCrosshairWhileHeld()
	{
		move(-4, 1);
		assertEquals(60, crosshair.posX);
		// With the key released, frames no longer move the crosshair.
		Game.frames(1);
		assertEquals(60, crosshair.posX);
		move(56, 2);
		assertEquals(70, crosshair.posY);
		move(52, 1);
		assertEquals(50, crosshair.posX);
		move(-1, 1);
		assertEquals(60, crosshair.posY);
	}

	@Test
	public void edgesKeepTheCrosshairOnScreenAndScrollTheLevelAndActors()
	{
		Level level = round.level;
		level.scrollPos.posX = 0;
		level.playerPos.posX = 0;
		// The right limit of the crosshair is 15 short of the screen width.
		int right = screen.width - 15;
		crosshair.posX = right;
		CrowEnemy crow = standingCrow();

		// At the right limit two frames move the crosshair 0, the scroll 10, the player position
		// 20 and a still crow 5 to the left.
		move(-4, 2);
		assertEquals(right, crosshair.posX);
		assertEquals(10, level.scrollPos.posX);
		assertEquals(20, level.playerPos.posX);
		assertEquals(95, crow.pos.posX);

		// Scrolling stops at one screen width and the player position at two.
		move(-4, 100);
		assertEquals(screen.width, level.scrollPos.posX);
		assertEquals(screen.width * 2, level.playerPos.posX);

		crosshair.posX = 0;
		// Resets the same crow to 100, so the left scroll can be measured from there.
		standingCrow();
		move(52, 2);
		assertEquals(0, crosshair.posX);
		assertEquals(screen.width - 10, level.scrollPos.posX);
		assertEquals(105, crow.pos.posX);
		move(52, 100);
		assertEquals(0, level.scrollPos.posX);
		assertEquals(0, level.playerPos.posX);
	}

	@Test
	public void aShotScoresATargetOnceAndSpendsABulletUntilTheClipRefills()
	{
		Actor[] targets = { round.chickens[0], round.crows[0], round.pigs[0], round.mice[0], round.clocks[0] };
		for (int i = 0; i < targets.length; i++)
		{
			// Moves every target far off screen, so only the one shoot places sits under the
			// crosshair.
			targets[i].pos.posX = -1000;
		}
		shoot(round.chickens[0], -6);
		assertEquals(25, round.score);
		// The chicken is still under the crosshair but already hit: '1' spends a bullet and scores
		// nothing.
		Game.key(49);
		assertEquals(25, round.score);
		shoot(round.crows[0], 51);
		assertEquals(35, round.score);
		shoot(round.pigs[0], 53);
		assertEquals(40, round.score);
		shoot(round.mice[0], 55);
		assertEquals(70, round.score);
		// Chicken 25, crow 10, pig 5 and mouse 30 add up to 70, and five shots empty the clip.
		assertEquals(0, round.bullets);

		// With no bullets left, the clock shot adds no time.
		shoot(round.clocks[0], 57);
		assertEquals(30, round.timeLeft);
		Game.frames(15);
		assertEquals(0, round.bullets);
		Game.frames(1);
		// The clip refills to 5 on the sixteenth frame here.
		assertEquals(5, round.bullets);
		int time = round.timeLeft;
		shoot(round.clocks[0], -6);
		// A clock hit adds 5 seconds and costs a bullet.
		assertEquals(time + 5, round.timeLeft);
		assertEquals(4, round.bullets);
	}

	@Test
	public void rightSoftPausesStopsTheTimerResumesAndFireQuits()
	{
		assertNotNull(screen.timer);
		Game.key(-7);
		Game.frames(2);
		Game.key(-7);
		// The round reports paused while the timer still exists; it is dropped on the next frame.
		assertTrue(round.paused);
		assertNotNull(screen.timer);
		Game.frames(1);
		assertNull(screen.timer);

		Game.key(-7);
		assertFalse(round.paused);
		// Resuming creates a new timer.
		assertNotNull(screen.timer);

		Game.key(-7);
		Game.frames(3);
		Game.key(-6);
		assertSame(screen.titleScreen, screen.state);
	}

	@Test
	public void resumeRunsTheTimerAtTheRoundsPeriod() throws Exception
	{
		Game.key(-7);
		Game.frames(3);
		Game.key(-7);
		final long[] paints = new long[20];
		final int[] count = new int[1];
		// Swaps in a screen that records the time of each paint, so the timer's own ticks can be
		// measured.
		screen.state = new Screen()
		{
			public void paint()
			{
				if (count[0] < paints.length)
				{
					paints[count[0]++] = System.currentTimeMillis();
				}
			}
		};
		while (count[0] < paints.length)
		{
			// Clearing needsRepaint lets the timer's refresh draw on each tick, which hold
			// otherwise stops.
			screen.needsRepaint = false;
			Thread.sleep(1);
		}
		Game.hold();
		long shortest = Long.MAX_VALUE;
		for (int i = 1; i < paints.length; i++)
		{
			shortest = Math.min(shortest, paints[i] - paints[i - 1]);
		}
		// With resume working, consecutive ticks come less than 40 ms apart.
		assertTrue("shortest tick " + shortest + " ms", shortest < 40);
	}

	@Test
	public void showingTheRoundAgainLeavesOneTimerRunning() throws Exception
	{
		Timer running = screen.timer;
		screen.hideNotify();
		screen.showNotify();
		Game.hold();
		try
		{
			// java.util.Timer rejects schedule once cancelled, so reaching fail means showNotify
			// started a second timer beside the first.
			running.schedule(new TimerTask()
			{
				public void run() {}
			}, 0);
			fail("the round's first timer still runs");
		} catch (IllegalStateException cancelled) {}
	}

	private CrowEnemy standingCrow()
	{
		CrowEnemy crow = round.crows[0];
		crow.movingLeft = crow.movingRight = crow.rising = crow.falling = 0;
		crow.pos.posX = 100;
		crow.pos.posY = 100;
		return crow;
	}

	private void move(int keyCode, int frames)
	{
		screen.keyPressed(keyCode);
		Game.frames(frames);
		screen.keyReleased(keyCode);
	}

	private void shoot(Actor target, int keyCode)
	{
		target.pos.posX = crosshair.posX;
		target.pos.posY = crosshair.posY;
		// Makes the target live again and unhit so the shot can count.
		target.movingLeft = 1;
		target.hit = target.dead = false;
		Game.key(keyCode);
	}
}
