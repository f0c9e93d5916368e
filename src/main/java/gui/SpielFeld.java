/*
 * Builds the fixed-size game window: a layered pane stacking background, balls, cup, score, pause
 * button and game-over overlay, plus static references to the cup, manager and spawner that the
 * other classes reach through it. Mouse movement over the content pane moves the cup, and the two
 * buttons call the manager's pause and playAgain. The add and remove methods place sprites on
 * their layers, and the getters let the manager show or hide the overlay parts.
 */
package gui;

import app.Becher;
import app.Spawner;
import app.SpielManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.eclipse.wb.swing.FocusTraversalOnArray;

public class SpielFeld extends JFrame
{

	/********************************************************************************************/

	private JPanel contentPane;

	private JLayeredPane layeredPane = new JLayeredPane();

	/**
	 * Static, so getBecher on any frame returns the one cup created in main.
	 */
	private static Becher becher;

	private JLabel background = new JLabel("");

	private JLabel lblPunkte = new JLabel("0");

	private final JButton btnPause = new JButton("Pause");

	private JLabel gameOverBackground = new JLabel("");

	private JButton btnPlay = new JButton("Play again");

	private JLabel lblHighscore = new JLabel("994");

	private JLabel lblYou = new JLabel("");

	/********************************************************************************************/

	public static SpielManager spielmanager;

	public static Spawner spawner;


	/**
	 * Launch the application.
	 */
	public static void main(String[] args)
	{
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					SpielFeld frame = new SpielFeld();

					// Order matters: Becher registers its sprite with the frame, the manager must
					// exist before the spawner because the spawner's first task runs at once and
					// reads the pause flag, and balls need the cup from getBecher.
					becher = new Becher(frame);

					spielmanager = new SpielManager(frame);

					// One ball per second, with x between 80 and 688 in a frame 768 wide.
					spawner = new Spawner(frame, 1000, 80, 688);


					frame.setVisible(true);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public SpielFeld()
	{

		setResizable(false);
		setIconImage(Toolkit.getDefaultToolkit().getImage(SpielFeld.class.getResource("/Sprites/Cup.png")));
		setTitle("Cup Game");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 768, 576);

		contentPane = new JPanel();
		// Uses the pointer's x relative to the content pane as the new cup centre.
		contentPane.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent event)
			{
				becher.becherBewegen(event.getX());
			}
		});
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		// Its 547 px height matches the y limit past which Ball ends the game.
		layeredPane.setBounds(0, 0, 762, 547);
		contentPane.add(layeredPane);

		// Layers from back to front: 0 background, 1 balls, 2 cup, 3 score, 4 pause button and
		// overlay, 5 play button and overlay labels.
		layeredPane.setLayer(lblPunkte, 3);
		lblPunkte.setBounds(246, 11, 277, 86);
		layeredPane.add(lblPunkte);
		lblPunkte.setForeground(Color.WHITE);
		lblPunkte.setFont(new Font("Arial", Font.BOLD, 75));
		lblPunkte.setHorizontalAlignment(SwingConstants.CENTER);

		layeredPane.setLayer(background, 0);
		background.setBounds(0, 0, 1024, 1024);
		layeredPane.add(background);

		background.setIcon(new ImageIcon(SpielFeld.class.getResource("/Backgrounds/background_new.png")));
		gameOverBackground.setIcon(new ImageIcon(SpielFeld.class.getResource("/Menu/GameOver_Back.png")));

		gameOverBackground.setVisible(false);
		layeredPane.setLayer(gameOverBackground, 4);
		gameOverBackground.setBounds(122, 102, 525, 365);
		layeredPane.add(gameOverBackground);

		layeredPane.setLayer(btnPlay, 5);
		btnPlay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event)
			{
				spielmanager.playAgain();
			}
		});
		btnPlay.setBounds(521, 432, 97, 23);
		// Hidden and disabled until gameOver shows it.
		btnPlay.setVisible(false);
		btnPlay.setEnabled(false);
		layeredPane.add(btnPlay);

		lblHighscore.setForeground(Color.WHITE);
		lblHighscore.setFont(new Font("Arial", Font.BOLD, 46));
		lblHighscore.setHorizontalAlignment(SwingConstants.CENTER);
		lblHighscore.setVisible(false);
		layeredPane.setLayer(lblHighscore, 5);
		lblHighscore.setBounds(329, 234, 237, 62);
		layeredPane.add(lblHighscore);

		layeredPane.setLayer(btnPause, 4);
		btnPause.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				spielmanager.pause();
			}
		});
		btnPause.setBounds(644, 11, 108, 23);
		layeredPane.add(btnPause);

		lblYou.setHorizontalAlignment(SwingConstants.CENTER);
		lblYou.setForeground(Color.WHITE);
		lblYou.setFont(new Font("Arial", Font.BOLD, 46));
		layeredPane.setLayer(lblYou, 5);
		lblYou.setBounds(329, 335, 237, 62);
		layeredPane.add(lblYou);
		// Tab order covers only the background and the score label.
		contentPane.setFocusTraversalPolicy(new FocusTraversalOnArray(new Component[]{background, lblPunkte}));

	}

	public void ballHinzufuegen(Component comp)
	{
		// Index 0 puts the new ball in front of the others in layer 1, which lies behind the cup,
		// so balls appear to drop into it.
		layeredPane.add(comp, Integer.valueOf(1), 0);
	}

	public void ballEntfernen(Component comp)
	{
		layeredPane.remove(comp);
	}


	public void becherHinzufuegen(Component comp)
	{
		layeredPane.add(comp, Integer.valueOf(2), 0);
	}

	public Becher getBecher()
	{
		return becher;
	}

	public void setPunkteText(String pPunkte)
	{
		lblPunkte.setText(pPunkte);
	}

	/**
	 * The getters below give SpielManager the overlay and button components it toggles.
	 */
	public JLabel getLblPunkte()
	{
		return lblPunkte;
	}

	public JLabel getGameOverBackground()
	{
		return gameOverBackground;
	}

	public JLabel getLblHighscore()
	{
		return lblHighscore;
	}

	public JLabel getLblYou()
	{
		return lblYou;
	}

	public JButton getBtnPlay()
	{
		return btnPlay;
	}

	public JButton getBtnPause()
	{
		return btnPause;
	}
}
