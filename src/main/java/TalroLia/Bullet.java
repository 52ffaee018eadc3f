package TalroLia;

/**
 * A shot that first grows as a vertical line up to BULLET_SIZE, then moves up until it passes the
 * cut-off height.
 */
public class Bullet extends GameObject
{
	double BULLET_SIZE;
	double BULLET_SPEED;
	double EXISTANCE_CUT_OFF_POINT;
	
	double timeSinceShot;
	boolean exists;
	double[] myColour;
	
	LineGameObject myLine;
	
	public Bullet(GameObject parent, double[] pColour, double x, double y)
	{
		super(parent);
		BULLET_SIZE = 1;
		BULLET_SPEED = 0.5;
		EXISTANCE_CUT_OFF_POINT = 8;
		
		timeSinceShot = 0;
		myColour = pColour;
		
		myLine = new LineGameObject(this,0,0,0,0,pColour);

		exists = true;
	}
	
	public void update(double dt)
	{
		timeSinceShot+=dt;//increment time since the last shot
		
		grow();//growing instead of moving
		
		double[] points = myLine.getPoints();
		// With length growing 0.5 per update, the line reaches full length 1 after two updates and
		// then rises 0.5 per frame.
		if(points[3]-points[1]>=BULLET_SIZE)//once the line has reached its full length, move it up
		{
			this.translate(0,BULLET_SPEED);
		}
		if(this.getGlobalPosition()[1]>=EXISTANCE_CUT_OFF_POINT)//bullet has left the top of the play area
		{
			exists = false;
		}
	}
	
	public void grow()//as long as the maximum limit of the growth of the line is not reached and it still exists in the game
	{
		double[] points = myLine.getPoints();
		double[] globalPosition = myLine.getGlobalPosition();
		// The line is rebuilt rather than resized; the new line takes the old line's spot at the
		// end of the child list.
		if(points[3]<BULLET_SIZE && exists)
		{
			myLine.destroy();
			myLine = new LineGameObject(this,0.0,0.0,0.0,points[3]+BULLET_SPEED,myColour);
		}
		// Resetting to the line's global position cancels any parent offset, keeping the bullet
		// where it currently is in world terms.
		this.setPosition(globalPosition[0],globalPosition[1]);
	}
	
	public LineGameObject getLine()
	{
		return myLine;
	}
	
	public boolean doesExist()
	{
		return exists;
	}
	
	public void setExist(boolean isThere)
	{
		exists = isThere;
	}
	
	public void useBullet()
	{
		this.exists = false;
		myLine.destroy();
	}
}
