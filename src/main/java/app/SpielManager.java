/*
 * Holds the score and the pause flag that the ball timers, the spawner timer and the cup read on
 * every step, and switches the playing field between the running view and the game-over overlay.
 * gameOver sets pause, which freezes all movement and spawning; playAgain resets the score,
 * destroys the balls and only then clears pause.
 */
package app;

import gui.SpielFeld;

public class SpielManager
{

	private SpielFeld spielfeld;

	private int punkte;

	private boolean pauseAktiv;

	public SpielManager(SpielFeld pSpielFeld)
	{

		spielfeld = pSpielFeld;

	}

	public void punktBekommen()
	{
		punkte++;
		punkteTextAktualisieren();
	}

	private void punkteTextAktualisieren()
	{
		spielfeld.setPunkteText(Integer.toString(punkte));
	}

	public void pause()
	{
		if (pauseAktiv)
		{
			pauseAktiv = false;
		}
		else
		{
			pauseAktiv = true;
		}
	}

	public boolean getPauseStatus()
	{
		return pauseAktiv;
	}

	public void playAgain()
	{
		spielfeld.getGameOverBackground().setVisible(false);

		spielfeld.getLblHighscore().setVisible(false);
		spielfeld.getLblYou().setVisible(false);

		spielfeld.getLblPunkte().setVisible(true);

		spielfeld.getBtnPlay().setEnabled(false);
		spielfeld.getBtnPlay().setVisible(false);

		spielfeld.getBtnPause().setVisible(true);
		spielfeld.getBtnPause().setEnabled(true);

		punkte=0;
		punkteTextAktualisieren();

		// Runs while the game is still paused from gameOver, so the spawner adds no ball during
		// the clearing.
		SpielFeld.spawner.baelleLoeschen();

		pauseAktiv = false;
	}

	public void gameOver()
	{
		spielfeld.getGameOverBackground().setVisible(true);

		spielfeld.getLblHighscore().setVisible(true);
		spielfeld.getLblYou().setVisible(true);

		spielfeld.getLblPunkte().setVisible(false);

		spielfeld.getBtnPlay().setEnabled(true);
		spielfeld.getBtnPlay().setVisible(true);

		spielfeld.getBtnPause().setVisible(false);
		spielfeld.getBtnPause().setEnabled(false);

		spielfeld.getLblYou().setText(Integer.toString(punkte));

		pauseAktiv=true;
	}

}
