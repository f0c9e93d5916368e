/*
 * Keeps an axis-aligned box attached to either a ball or a cup, centred on the owner's current
 * centre plus a fixed offset. The position is recomputed from the owner before every query, so
 * colliders follow moving sprites without being told.
 */
package app;

import java.awt.Point;
import java.awt.Rectangle;

public class BoxCollider
{

	private Rectangle rect;

	private int xOffset;

	private int yOffset;

	private Ball ball;

	private Becher becher;


	public BoxCollider(Ball pBall, int pWidth, int pHeight, int xOffset, int yOffset)
	{
		ball = pBall;

		this.xOffset = xOffset;

		this.yOffset = yOffset;

		rect = new Rectangle();

		rect.setSize(pWidth, pHeight);

		updateRectangleLocation();
	}

	public BoxCollider(Becher pBecher, int pWidth, int pHeight, int xOffset, int yOffset)
	{
		becher = pBecher;

		this.xOffset = xOffset;

		this.yOffset = yOffset;

		rect = new Rectangle();

		rect.setSize(pWidth, pHeight);

		updateRectangleLocation();
	}

	private void updateRectangleLocation()
	{

		Point centre = new Point();

		if (becher != null)
		{
			centre = becher.getPositionCentral();
		}
		else if (ball != null)
		{
			centre = ball.getPositionCentral();
		}


		// Shifts by half the size so the offset gives the box centre: centre (300,-175), offset 0
		// and size 50 give top-left (275,-200).
		int x = (int) (centre.getX() + xOffset);
		x -= (int) (rect.getWidth() / 2);
		int y = (int) (centre.getY() + yOffset);
		y -= (int) (rect.getHeight() / 2);

		rect.setLocation(x, y);

	}


	public Rectangle getColliderRectangle()
	{
		updateRectangleLocation();

		return rect;
	}

	public boolean checkCollision(BoxCollider otherCollider)
	{
		boolean collision = false;

		updateRectangleLocation();

		if (rect.intersects(otherCollider.getColliderRectangle()))
		{
			collision = true;
		}
		return collision;
	}


}
