package TalroLia;

/**
 * A level: the bubbles it starts with, in its BubbleEngine.
 */
public class Level
{
	/**
	 * Set by subclass constructors; null for a plain Level.
	 */
	protected BubbleEngine myEngine;
	
	public BubbleEngine getEngine()
	{
		return myEngine;
	}
}
