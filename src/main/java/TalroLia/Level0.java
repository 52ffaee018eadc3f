package TalroLia;

/**
 * The first level: the background, then three bubbles left of the player at x 0.
 */
public class Level0 extends Level
{
	public Level0()
	{
		new BackGround();//built first so it is drawn behind everything
		myEngine = new BubbleEngine();
		// Arguments are x, y and size, as the tests call it.
		myEngine.addBubble(-2.0, 6.0, 4);//all start moving left, away from the player
		myEngine.addBubble(-4.5, 4.0, 3);
		myEngine.addBubble(-6.5, 2.5, 2);
	}
}
