package TalroLia;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the game-over check and the bullet and head collision tests on top of the base frame
 * update.
 */
public class TalroLiaGameEngine extends GameEngine
{

	/**
	 * The list is static so bullets can register themselves without an engine reference. Each new
	 * engine replaces it, so addBullet before construction throws NullPointerException.
	 */
	private static ArrayList<Bullet> myBullets;
	private Person myPerson;
	public boolean isGameOver;
	public ArrayList<Level> levels;
	
	public TalroLiaGameEngine(Camera c, BubbleEngine b, Person p)
	{
		super(c);
		myPerson = p;
		myBullets = new ArrayList<Bullet>();
		isGameOver = false;
	}
	
	public static void addBullet(Bullet b)
	{
		myBullets.add(b);
	}
	
	/**
	 * Once the player is dead, updating stops entirely and the scene freezes.
	 */
	public void update()
	{
		if(!myPerson.isAlive())
		{
			isGameOver = true;
			return;
		}
		super.update();
		
		checkCollisions();
	}
	
	public void checkCollisions()
	{
		List<GameObject> myCollision = new ArrayList<GameObject>();
		bulletLoop:
		for(Bullet myBullet : myBullets)//check collision for bullet
		{
			if(myBullet.doesExist())
			{
				//the two ends of the bullet line plus four points in between
				double[] myPoints = {0,0,0,0,0,0,0,0,0,0,0,0};
				double[] globalPoints= GameObject.getGlobalPointsOfPolygon(myBullet.getLine());
				myPoints[0] = globalPoints[0];
				myPoints[1] = globalPoints[1];
				myPoints[2] = globalPoints[2];
				myPoints[3] = globalPoints[3];
				myPoints[4] = MathUtil.lerp(myPoints[0],myPoints[2],.20);
				myPoints[5] = MathUtil.lerp(myPoints[1],myPoints[3],.20);
				myPoints[6] = MathUtil.lerp(myPoints[0],myPoints[2],.40);
				myPoints[7] = MathUtil.lerp(myPoints[1],myPoints[3],.40);
				myPoints[8] = MathUtil.lerp(myPoints[0],myPoints[2],.60);
				myPoints[9] = MathUtil.lerp(myPoints[1],myPoints[3],.60);
				myPoints[10] = MathUtil.lerp(myPoints[0],myPoints[2],.80);
				myPoints[11] = MathUtil.lerp(myPoints[1],myPoints[3],.80);
				for(int i = 0;i<myPoints.length-1;i+=2)//check collision for each point along the bullet
				{
					double[] point = {myPoints[i],myPoints[i+1]};
					myCollision.clear();
					myCollision=collision(point);
					if(!myCollision.isEmpty())
					{
						for(GameObject collisionObj : myCollision)
						{
							//if the colliding object is a bubble
							if(collisionObj.getParent() instanceof Bubble)
							{
								((Bubble) collisionObj.getParent()).split();//destroy/split the bubble according to size
								myPerson.canShoot = true;//refresh shooting ability
								myBullet.useBullet();//get rid of bullet from the game
								// One hit spends the bullet, so a single shot can never split two
								// bubbles.
								continue bulletLoop;//if collision is true, go on with the next bullet.
							}
						}
					}
				}
			}

		}
		
		double[] globalPoints = GameObject.getGlobalPointsOfPolygon(myPerson.getHead());
		myCollision = new ArrayList<GameObject>();
		// Every head vertex that lies inside a bubble costs one life, so a single overlap can take
		// several lives in a single frame.
		for(int i = 0; i<globalPoints.length-1;i+=2)//check collision for each point of the head
		{
			double[] point = {globalPoints[i],globalPoints[i+1]};
			myCollision.clear();
			myCollision = collision(point);
			for(GameObject collisionObj : myCollision)
			{
				//if the colliding object is a bubble
				if(collisionObj.getParent() instanceof Bubble)
				{
					myPerson.modifyLives(-1);
				}
			}
		}
	}
	
}
