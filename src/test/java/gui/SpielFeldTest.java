package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.Ball;
import app.BoxCollider;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the game once through SpielFeld.main and drives it like a player. Each test begins with
 * reset(): the cup parked at x 0, where every ball misses it, the game run into game over, and
 * Play again clicked.
 */
class SpielFeldTest
{
	private static SpielFeld frame;

	private static Container content;

	private static JLayeredPane pane;

	@BeforeAll
	static void start() throws Exception
	{
		// The first MouseEvent loaded on the event thread can deadlock with the X toolkit thread,
		// which needs the class too when the pointer crosses the window; load it before.
		Class.forName(MouseEvent.class.getName());
		SpielFeld.main(new String[0]);
		waitFor(() -> Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof SpielFeld && f.isShowing()));
		SwingUtilities.invokeAndWait(() -> {
			frame = (SpielFeld) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof SpielFeld).findFirst().get();
			content = frame.getContentPane();
			pane = (JLayeredPane) content.getComponent(0);
		});
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean())
		{
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(1);
		}
	}

	/** The visible balls that the spawner has placed, newest first. */
	static List<JLabel> balls()
	{
		return Arrays.stream(pane.getComponentsInLayer(1)).map(c -> (JLabel) c)
				.filter(b -> b.isVisible() && b.getX() > 0).toList();
	}

	static JLabel waitForBall() throws InterruptedException
	{
		waitFor(() -> !balls().isEmpty());
		return balls().get(0);
	}

	static int cupX()
	{
		return frame.getBecher().getPositionCentral().x;
	}

	/** A mouse move over the playfield, delivered to the content pane's listener. */
	static void move(int x) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> content.dispatchEvent(
				new MouseEvent(content, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, x, 300, 0, false)));
	}

	static void click(AbstractButton button) throws Exception
	{
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/** SpielManager.gameOver sets the pause flag last, so its other changes are all made. */
	static boolean over()
	{
		return frame.getBtnPlay().isVisible() && SpielFeld.spielmanager.getPauseStatus();
	}

	static void reset() throws Exception
	{
		if (!over())
		{
			if (SpielFeld.spielmanager.getPauseStatus())
			{
				click(frame.getBtnPause());
			}
			move(0);
			waitFor(SpielFeldTest::over);
		}
		click(frame.getBtnPlay());
		move(0);
	}

	/** Watches for longer than a spawn interval: no ball moves or appears, and the cup stays. */
	static void assertFrozen() throws Exception
	{
		// The ball that ended the game may still be leaving the pane, so only new labels count.
		List<Component> before = Arrays.asList(pane.getComponentsInLayer(1));
		List<Integer> heights = before.stream().map(Component::getY).toList();
		int cup = cupX();
		move(cup + 100);
		Thread.sleep(1100);
		assertTrue(before.containsAll(Arrays.asList(pane.getComponentsInLayer(1))));
		assertEquals(heights, before.stream().map(Component::getY).toList());
		assertEquals(cup, cupX());
	}

	@Test
	void cupFollowsMouseAndCarriesBall() throws Exception
	{
		reset();
		Point origin = content.getLocationOnScreen();
		new Robot().mouseMove(origin.x + 200, origin.y + 300);
		waitFor(() -> cupX() == 200);

		JLabel ball = waitForBall();
		int ballX = ball.getX() + 25;
		move(ballX - 10);
		// From y 350 to 410 the ball overlaps the cup's move area; at 420 it scores.
		waitFor(() -> ball.getY() >= 360);
		move(ballX - 10);
		move(ballX + 40);
		assertEquals(ballX + 50, ball.getX() + 25);
	}

	@Test
	void spawnerDropsBallEverySecond() throws Exception
	{
		reset();
		JLabel first = waitForBall();
		long seen = System.currentTimeMillis();
		int y = first.getY();
		waitFor(() -> first.getY() > y);
		waitFor(() -> balls().size() == 2);
		assertTrue(System.currentTimeMillis() - seen >= 800);
		for (JLabel ball : balls())
		{
			int centre = ball.getX() + 25;
			assertTrue(centre >= 80 && centre <= 688, "centre " + centre);
		}
	}

	@Test
	void ballInCupScoresPoint() throws Exception
	{
		reset();
		assertEquals("0", frame.getLblPunkte().getText());
		JLabel ball = waitForBall();
		// The cup sits 10 px left of the ball's centre, so a carried ball would keep that offset.
		move(ball.getX() + 15);
		waitFor(() -> !ball.isVisible());
		assertTrue(ball.getY() < 547);
		assertEquals("1", frame.getLblPunkte().getText());
		assertFalse(over());

		// The cup no longer carries the scored ball, though it was in the move area for several ticks.
		// The ball is hidden before it leaves the cup's list, so its timer thread gets time to finish.
		Thread.sleep(100);
		int x = ball.getX();
		move(cupX());
		move(cupX() + 100);
		assertEquals(x, ball.getX());
	}

	static void assertGameOver() throws Exception
	{
		assertTrue(frame.getGameOverBackground().isVisible());
		assertTrue(frame.getLblHighscore().isVisible() && frame.getLblYou().isVisible());
		assertFalse(frame.getLblPunkte().isVisible());
		assertEquals("0", frame.getLblYou().getText());
		assertTrue(frame.getBtnPlay().isEnabled());
		assertFalse(frame.getBtnPause().isVisible());
		assertFrozen();
	}

	@Test
	void missedBallOrCupWallEndsGame() throws Exception
	{
		reset();
		JLabel missed = waitForBall();
		waitFor(SpielFeldTest::over);
		assertTrue(missed.getY() > 547);
		assertGameOver();

		reset();
		JLabel wallHit = waitForBall();
		move(wallHit.getX() + 25 - 30);
		waitFor(SpielFeldTest::over);
		assertTrue(wallHit.getY() < 547);
		assertGameOver();
	}

	@Test
	void pauseFreezesAndResumes() throws Exception
	{
		reset();
		JLabel ball = waitForBall();
		click(frame.getBtnPause());
		assertFrozen();

		click(frame.getBtnPause());
		int y = ball.getY();
		waitFor(() -> ball.getY() > y);
		move(123);
		assertEquals(123, cupX());
	}

	@Test
	void playAgainStartsFresh() throws Exception
	{
		reset();
		JLabel caught = waitForBall();
		move(caught.getX() + 25);
		waitFor(() -> frame.getLblPunkte().getText().equals("1"));
		move(0);
		waitFor(SpielFeldTest::over);
		assertEquals("1", frame.getLblYou().getText());
		List<JLabel> earlier = balls();
		List<Integer> heights = earlier.stream().map(JLabel::getY).toList();
		assertFalse(earlier.isEmpty());

		click(frame.getBtnPlay());
		assertFalse(frame.getGameOverBackground().isVisible() || frame.getBtnPlay().isVisible());
		assertTrue(frame.getLblPunkte().isVisible() && frame.getBtnPause().isVisible());
		assertEquals("0", frame.getLblPunkte().getText());
		earlier.forEach(ball -> assertFalse(ball.isVisible()));

		// A new ball falls, while the earlier ones stay where they were.
		JLabel next = waitForBall();
		waitFor(() -> next.getY() > -150);
		assertEquals(heights, earlier.stream().map(JLabel::getY).toList());
	}

	@Test
	void boxCollidersSitAroundOwnerCentre() throws Exception
	{
		BoxCollider[] cup = frame.getBecher().getColliders();
		Point centre = frame.getBecher().getPositionCentral();
		assertEquals(new Rectangle(centre.x + 47, centre.y - 70, 5, 141), cup[0].getColliderRectangle());
		assertEquals(new Rectangle(centre.x - 34, centre.y + 7, 69, 56), cup[3].getColliderRectangle());

		// A 50x50 ball box centred at the given offsets from the cup's centre; edges that only
		// touch do not collide.
		BoxCollider centred = new BoxCollider((Ball) null, 50, 50, centre.x, centre.y);
		BoxCollider touching = new BoxCollider((Ball) null, 50, 50, centre.x + 22, centre.y);
		BoxCollider right = new BoxCollider((Ball) null, 50, 50, centre.x + 23, centre.y);
		BoxCollider left = new BoxCollider((Ball) null, 50, 50, centre.x - 23, centre.y);
		assertFalse(centred.checkCollision(cup[0]) || centred.checkCollision(cup[1]));
		assertFalse(touching.checkCollision(cup[0]));
		assertTrue(right.checkCollision(cup[0]) && !right.checkCollision(cup[1]));
		assertTrue(left.checkCollision(cup[1]) && !left.checkCollision(cup[0]));
	}
}
