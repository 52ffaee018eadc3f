package TalroLia;

import com.jogamp.opengl.util.FPSAnimator;

import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLProfile;
import javax.media.opengl.awt.GLJPanel;
import javax.swing.JFrame;

public class Game 
{
	static Person playerOne;
	static BubbleEngine bubbleEngine;
	static Level level;
	
	/**
	 * Creates the level and the player; must run before main builds the engine from level and
	 * playerOne.
	 */
	public static void createLevel()//a method for creating various levels.
	{
		level = new Level0();
		
		playerOne = new Person(GameObject.BLACK);//creating a player/person.
		// Scale 0.1 shrinks the player model to a tenth of its built size.
		playerOne.translate(0.0,0.9);
		playerOne.scale(0.1);	
	}
	
	//the main method
	public static void main(String[] args)
	{
		GLProfile glprofile = GLProfile.getDefault();//creating a framework for the openGL drawing mechanism.
		GLCapabilities glcapabilities = new GLCapabilities(glprofile);//specifying the gl capabilities
		GLJPanel panel = new GLJPanel(glcapabilities);//the panel the game is drawn on.

        Camera myCamera = new Camera(GameObject.ROOT);
        myCamera.setScale(8);//specifying the scale of the camera vision.
        // Camera at y=7 with scale 8 shows y from -1 to 15, with the floor line at 0 near the
        // bottom.
        myCamera.setPosition(0, 7.0);//specifying the camera's location.
        
		createLevel();//invoking the creation of levels.
		
        panel.addGLEventListener(new TalroLiaGameEngine(myCamera,level.getEngine(),playerOne));//adding a GL event listener to activate the progression of the levels and with arguments: the camera, the current BubbleEngine and a player.
        panel.addKeyListener(playerOne);

        // The animator calls display 30 times a second, which in turn drives the update and
        // collision checks.
        FPSAnimator animator = new FPSAnimator(30);
        animator.add(panel);
        animator.start();
        
        JFrame gameFrame = new JFrame("Bubble Struggle");
        gameFrame.add(panel);
        gameFrame.setSize(600,600);//setting a default size for the game window.
        gameFrame.setVisible(true);
        gameFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
