package TalroLia;

/**
 * A bouncing ball that moves diagonally each update and reverses at the side walls, the floor and
 * a size-dependent height.
 */
public class Bubble extends GameObject
{
	boolean LEFT;
	boolean RIGHT;
	boolean UP;
	boolean DOWN;
	
	double[] SIZE_RADII;//radii of the bubbles, from the smallest to the biggest size
	double[] SIZE_SPEEDS;//corresponding speed multipliers for the above
	double[] SIZE_BOUNCE_HEIGHTS;//corresponding heights for which when bouncing, the bubble changes directions
	double[][] SIZE_COLOURS;//colours of the bubbles for each size
	double BUBBLE_SPEED_VERTICAL;
	double BUBBLE_SPEED_HORIZONTAL;
	double BOUNCE_BOUNDARY_HORIZONTAL;//side walls at which bubbles turn around
	double BOUNCE_BOUNDARY_VERTICAL;//floor level at which bubbles bounce back up
	
	CircularGameObject myCircle;
	double myRadius;
	double myBounceLimit;
	double mySpeed;
	/**
	 * The size indexes the tables as size-1, so only 1 to 5 are valid here; 0 or 6 throws
	 * ArrayIndexOutOfBoundsException, since SIZE_BOUNCE_HEIGHTS and SIZE_COLOURS hold only five
	 * entries.
	 */
	int mySize;//between 5 and 0, where 5 is the biggest and 0 is "gone"
	boolean myCurrentDirectionHorizontal;
	boolean myCurrentDirectionVertical;
	boolean hasBounced;
	
	public Bubble(GameObject parent, int sizeBubble,boolean direction)
	{
		super(parent);
		
		LEFT = false;//direction/side indication
		RIGHT = true;
		UP = false;
		DOWN = true;
		
		SIZE_RADII = new double[] {0.125,0.25,0.5,1.0,2.0,4.0};//radii of the bubbles, from the smallest to the biggest size
		SIZE_SPEEDS = new double[] {1.2,1.4,1.6,1.8,2.0,2.2};//corresponding speed multipliers for the above
		SIZE_BOUNCE_HEIGHTS = new double[] {2.0,3.0,4.5,6.0,8.0};//corresponding heights for which when bouncing, the bubble changes directions
		SIZE_COLOURS = new double[][] {BLUE,GREEN,YELLOW,ORANGE,RED};//colours of the bubbles for each size
		BUBBLE_SPEED_VERTICAL = 0.06;//vertical speed of bubbles
		BUBBLE_SPEED_HORIZONTAL = 0.05;//horizontal speed of bubbles
		BOUNCE_BOUNDARY_HORIZONTAL = 8.0;
		BOUNCE_BOUNDARY_VERTICAL = 0;
		
		// The circle is a child of this bubble, and collision code identifies bubbles by a circle
		// whose parent is a Bubble.
		myCircle = new CircularGameObject(this,SIZE_RADII[sizeBubble-1],SIZE_COLOURS[sizeBubble-1],SIZE_COLOURS[sizeBubble-1]);
		myCurrentDirectionHorizontal = direction;
		myCurrentDirectionVertical = UP;
		mySize = sizeBubble;
		// Example: size 3 gives a bounce limit of 4.5, a speed multiplier of 1.6 and a radius of
		// 0.5.
		myBounceLimit = SIZE_BOUNCE_HEIGHTS[sizeBubble-1]-BOUNCE_BOUNDARY_VERTICAL;
		mySpeed = SIZE_SPEEDS[sizeBubble-1];
		myRadius = SIZE_RADII[sizeBubble-1];
	}
	
	public double getMyRadius()
	{
		return this.myRadius;
	}

	public void update(double dt)
	{
		bounce();
	}
	
	/**
	 * Size 1 makes no children. Only the circle is destroyed, so the Bubble object itself stays in
	 * the tree and keeps being updated.
	 */
	public void split()//creates two smaller bubbles
	{
		if(this.mySize-1>0)
		{
			// Children are placed at this bubble's global position, which assumes the parent sits
			// at the origin without scale.
			new Bubble(this.getParent(),this.mySize-1,LEFT).translate(this.getGlobalPosition()[0],this.getGlobalPosition()[1]);
			new Bubble(this.getParent(),this.mySize-1,RIGHT).translate(this.getGlobalPosition()[0],this.getGlobalPosition()[1]);
		}
		this.myCircle.destroy();
	}
	
	/**
	 * Each step moves (0.05, 0.06) times the speed multiplier; for size 5 that is 0.11 across and
	 * 0.132 up or down.
	 */
	public void bounce()
	{
		if(myCurrentDirectionHorizontal == LEFT)//when the current direction of the bubble is left
		{
			if(myCurrentDirectionVertical == UP)//when going up and left
			{
				this.translate(-1*BUBBLE_SPEED_HORIZONTAL*mySpeed,BUBBLE_SPEED_VERTICAL*mySpeed);
				if(this.getGlobalPosition()[0] - this.myRadius <= -1.0*BOUNCE_BOUNDARY_HORIZONTAL)//when the bubble hits the left side wall
				{
					myCurrentDirectionHorizontal = RIGHT;
				}
				// The top limit is tested on the centre, while the floor and walls are tested on
				// the circle's edge.
				if(this.getGlobalPosition()[1] >= myBounceLimit)//if the bubble has bounced the allowed maximum height
				{
					myCurrentDirectionVertical = DOWN;
				}
			}
			else if(myCurrentDirectionVertical == DOWN)//when going down and left
			{
				this.translate(-1*BUBBLE_SPEED_HORIZONTAL*mySpeed,-1*BUBBLE_SPEED_VERTICAL*mySpeed);
				if(this.getGlobalPosition()[0] - this.myRadius <= -1.0*BOUNCE_BOUNDARY_HORIZONTAL)
				{
					myCurrentDirectionHorizontal = RIGHT;
				}
				if(this.getGlobalPosition()[1] - this.myRadius <= -1*BOUNCE_BOUNDARY_VERTICAL)
				{
					myCurrentDirectionVertical = UP;
				}
			}
		}
		else if(myCurrentDirectionHorizontal == RIGHT)//when the current direction of the bubble is right
		{
			if(myCurrentDirectionVertical == UP)
			{
				this.translate(BUBBLE_SPEED_HORIZONTAL*mySpeed,BUBBLE_SPEED_VERTICAL*mySpeed);
				if(this.getGlobalPosition()[0] + this.myRadius >= BOUNCE_BOUNDARY_HORIZONTAL)
				{
					myCurrentDirectionHorizontal = LEFT;
				}
				if(this.getGlobalPosition()[1] >= myBounceLimit)
				{
					myCurrentDirectionVertical = DOWN;
				}
			}
			else if(myCurrentDirectionVertical == DOWN)
			{
				this.translate(BUBBLE_SPEED_HORIZONTAL*mySpeed,-1*BUBBLE_SPEED_VERTICAL*mySpeed);
				if(this.getGlobalPosition()[0] + this.myRadius >= BOUNCE_BOUNDARY_HORIZONTAL)
				{
					myCurrentDirectionHorizontal = LEFT;
				}
				if(this.getGlobalPosition()[1] - this.myRadius <= -1.0*BOUNCE_BOUNDARY_VERTICAL)
				{
					myCurrentDirectionVertical = UP;
				}
			}
		}
	}
}
