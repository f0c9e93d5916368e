/*
 * Drives one falling ball. The constructor adds a 50×50 sprite to the playing field, gives it a
 * matching collider and starts a timer whose task moves the ball down every 17 ms unless the game
 * is paused. Each step tests the ball against the cup's four colliders: a wall hit or reaching the
 * bottom ends the game, the opening hands the ball to the cup for sideways tracking, and the point
 * zone scores. ballZerstoeren removes the sprite, unregisters the ball from the cup and stops its
 * timer.
 */
package app;

import gui.SpielFeld;

import java.awt.Point;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class Ball
{

	private SpielFeld spielFeld;

	private JLabel ball = new JLabel("");

	/********************************************************************************************/

	private Timer timer = new Timer();

	/**
	 * Static, so every ball falls the same 10 px per tick, about 590 px per second at 17 ms ticks.
	 */
	private static int speed = 10;

	private BoxCollider collider;


	/**
	 * Horizontal distance from the cup centre, set by the cup; 0 means it has not been measured
	 * yet.
	 */
	private int xOffsetBall;


	/********************************************************************************************/

	public Ball(SpielFeld pSpielFeld, int pX, int pY)
	{
		spielFeld = pSpielFeld;

		ball.setBounds(0, 0, 50, 50);
		ball.setIcon(new ImageIcon(SpielFeld.class.getResource("/Sprites/ball_new.png")));

		spielFeld.ballHinzufuegen(ball);


		collider = new BoxCollider(this, 50, 50,0,0);


		// Centres the sprite on pX; for pX 300 the left edge is 275.
		ball.setLocation(pX - ball.getWidth() / 2, pY);

		timerStarten();

	}


	public int getxOffsetBall() {
		return xOffsetBall;
	}

	public void setxOffsetBall(int xOffsetBall) {
		this.xOffsetBall = xOffsetBall;
	}


	public JLabel getBall() {
		return ball;
	}


	TimerTask task = new TimerTask()
	{
		@Override
		public void run()
		{
			if (!SpielFeld.spielmanager.getPauseStatus())
			{
				move();
			}
		}
	};

	/***************
	 * Timer startet den Task sofort und danach periodisch alle 17 ms (ca. 60 fps).
	 *
	 */
	private void timerStarten()
	{
		timer.schedule(task, 0, 17);
	}

	private void timerStoppen()
	{
		timer.cancel();
	}

	private void move()
	{
		ball.setLocation(ball.getX(), ball.getY() + speed);


		// Collider Wand
		if (collider.checkCollision(spielFeld.getBecher().getColliders()[0]) || collider.checkCollision(spielFeld.getBecher().getColliders()[1]) || ball.getY()>547)
		{
			System.out.println("Game over");
			SpielFeld.spielmanager.gameOver();
			ballZerstoeren();
			return;

		}

		// Collider XMoveArea
		if (collider.checkCollision(spielFeld.getBecher().getColliders()[2]))
		{
			System.out.println("bewegen");

			// This runs on every tick while the ball overlaps the move area; the cup keeps each ball
			// once.
			spielFeld.getBecher().addXmoveBall(this);
		}

		// Collider Punkt
		if (collider.checkCollision(spielFeld.getBecher().getColliders()[3]))
		{
			System.out.println("Punkt!");


			SpielFeld.spielmanager.punktBekommen();
			ballZerstoeren();
		}
	}

	public void ballZerstoeren()
	{
		ball.setVisible(false);
		spielFeld.ballEntfernen(ball);
		spielFeld.getBecher().removeXmoveBall(this);
		timerStoppen();
	}


	public Point getPositionCentral()
	{
		return new Point(ball.getX()+(ball.getWidth()/2),ball.getY()+(ball.getHeight()/2));
	}
}
