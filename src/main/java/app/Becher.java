/*
 * Holds the player's cup: a 150×150 sprite that follows the mouse horizontally, with four
 * colliders placed around its centre that each ball checks against. Balls inside the opening
 * register in a list, and every cup move drags them along at the offset they had when first moved.
 * The list is touched from ball timers and from mouse events, so access to it is synchronized.
 */
package app;

import gui.SpielFeld;

import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class Becher
{

	private SpielFeld spielFeld;

	/********************************************************************************************/

	private BoxCollider[] collider = new BoxCollider[4];
	// 0 = Collider wand rechts
	// 1 = Collider wand links
	// 2 = Collider Ball Bewegen
	// 3 = Collider Punkt

	private JLabel sprite_cup = new JLabel("");

	/********************************************************************************************/

	private ArrayList<Ball> xMoveBallListe = new ArrayList<Ball>();


	/********************************************************************************************/


	public Becher(SpielFeld pSpielFeld)
	{
		spielFeld = pSpielFeld;


		sprite_cup.setBounds(315, 383, 150, 150);
		sprite_cup.setIcon(new ImageIcon(SpielFeld.class.getResource("/Sprites/CupNew.png")));

		spielFeld.becherHinzufuegen(sprite_cup);


		// Rectangles are centred on the cup centre plus the offset; at the start centre (390,458)
		// the right wall spans x 437 to 442.
		collider[0] = new BoxCollider(this, 5, 141, 49, 0);
		collider[1] = new BoxCollider(this, 5, 141, -49, 0);
		collider[2] = new BoxCollider(this, 69, 69, 0, -29);
		collider[3] = new BoxCollider(this, 69, 56, 0, 35);

	}

	public void becherBewegen(int pX)
	{
		if (SpielFeld.spielmanager.getPauseStatus())
		{
		}
		else
		{
			sprite_cup.setLocation(new Point(pX - sprite_cup.getWidth() / 2, sprite_cup.getLocation().y));

			xMove();
		}
	}

	private synchronized void xMove()
	{
		for (int i = 0; i < xMoveBallListe.size(); i++)
		{
			Ball ball = xMoveBallListe.get(i);

			// Offset 0 triggers measuring, so a ball that is exactly centred is measured again on
			// each call.
			if (ball.getxOffsetBall() == 0)
			{

				ball.setxOffsetBall((int) (ball.getPositionCentral().getX()-getPositionCentral().getX()));

			}

			// Example: with offset 10 and cup centre 450, x is 450 - 25 + 10 = 435.
			ball.getBall().setLocation((int) (getPositionCentral().getX() - ball.getBall().getWidth()/2)   + ball.getxOffsetBall(), ball.getBall().getY());

		}
	}


	public Point getPositionCentral()
	{
		return new Point(sprite_cup.getX() + (sprite_cup.getWidth() / 2), sprite_cup.getY() + (sprite_cup.getHeight() / 2));
	}


	public BoxCollider[] getColliders()
	{
		return collider;
	}

	public synchronized void addXmoveBall(Ball pBall)
	{
		if (!xMoveBallListe.contains(pBall))
		{
			xMoveBallListe.add(pBall);
		}
	}

	public synchronized void removeXmoveBall(Ball pBall)
	{
		xMoveBallListe.remove(pBall);
	}


}
