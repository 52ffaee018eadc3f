/*
 * Holds bubbles under ROOT: addBubble makes each one a child of this engine, places it and records
 * it in the list that removeBubble trims.
 */
package TalroLia;

import java.util.ArrayList;

public class BubbleEngine extends GameObject
{
	ArrayList<Bubble> bubbles = new ArrayList<Bubble>();
	
	public BubbleEngine()
	{
		super(ROOT);
	}
	
	public void addBubble(double posX, double posY, int size)
	{
		Bubble b = new Bubble(this, size, false);
		b.setPosition(posX,posY);
		bubbles.add(b);
	}
	
	public void removeBubble(Bubble b)
	{
		bubbles.remove(b);
	}
	
}
