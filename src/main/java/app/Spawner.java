/*
 * Spawns balls on a timer whose task runs at once and then every spawnTime ms. While the game is
 * not paused, each run creates a ball centred at a random x in the spawn range, 200 px above the
 * top. Every created ball is kept in a list so baelleLoeschen can destroy them all on restart.
 */
package app;

import gui.SpielFeld;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Spawner
{

	/********************************************************************************************/

	private SpielFeld spielFeld;

	private int spawnTime;

	private int spawnAreaFrom;

	private int spawnAreaTo;

	private Timer timer = new Timer();

	private ArrayList<Ball> ballListe = new ArrayList<Ball>();



	/********************************************************************************************/

	public Spawner(SpielFeld pSpielFeld, int pSpawnTime, int pSpawnAreaFrom, int pSpawnAreaTo)
	{
		spielFeld = pSpielFeld;

		spawnTime = pSpawnTime;

		spawnAreaFrom = pSpawnAreaFrom;

		spawnAreaTo = pSpawnAreaTo;
		// TODO hier noch eine Prüfung rein ob from wirklich kleiner als to ist

		timerStarten();


	}


	TimerTask task = new TimerTask()
	{
		@Override
		public void run()
		{
			if (SpielFeld.spielmanager.getPauseStatus())
			{
			}
			else
			{
				ballSpawnen();
			}
		}
	};


	private void timerStarten()
	{
		timer.schedule(task, 0, spawnTime);
	}



	private void ballSpawnen()
	{
		ballListe.add(new Ball(spielFeld, getRandomSpawnPosition(), -200));
	}



	private int getRandomSpawnPosition()
	{
		// Math.random is below 1, so before rounding the value lies in [from, to); with 80 and
		// 688, a draw of 0.5 gives 384.
		double random = Math.random() * (spawnAreaTo - spawnAreaFrom);
		random += spawnAreaFrom;
		return (int) Math.round(random);
	}

	public void baelleLoeschen()
	{
		// This covers every ball spawned since the last restart, and the list then starts empty.
		for (int i = 0; i < ballListe.size(); i++)
		{
			ballListe.get(i).ballZerstoeren();
		}
		ballListe.clear();
	}
}
