package TalroLia;

import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;

/**
 * Per-frame driver: sets the view, advances every object by real elapsed time and draws the tree
 * from ROOT.
 */
public class GameEngine implements GLEventListener 
{
	private Camera myCamera;//camera for GL
	private long myTime;//runtime
	private ArrayList<GameObject> collisionChecks;
	
	public GameEngine(Camera c)
	{
		this.myCamera = c;
		collisionChecks = new ArrayList<GameObject>();
	}
	
	public void init(GLAutoDrawable drawable) 
	{
		// Start time for the first dt; update relies on it being set here.
		this.myTime = System.currentTimeMillis();//in milliseconds
	}
	
	public void dispose(GLAutoDrawable arg0) 
	{
		
	}
	
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) 
	{
		GL2 gl = drawable.getGL().getGL2();
		this.myCamera.reshape(gl, x, y, width, height);
		Mouse.theMouse.reshape(gl);
	}
	
	public void display(GLAutoDrawable drawable) 
	{
		GL2 gl = drawable.getGL().getGL2();
		this.myCamera.setView(gl);
		
		Mouse.theMouse.update(gl);
		// The update runs after the view is set and before drawing, so each frame shows the
		// positions just computed.
		this.update();
		
		GameObject.ROOT.draw(gl);//calls the ROOT object and thus subobject' draw() method, which runs drawSelf() for all of them too
	}
	
	public void update()
	{
		long currentTime = System.currentTimeMillis();
		double dt = (currentTime - this.myTime) / 1000.0;//for time elapsed
		this.myTime = currentTime;//updating runtime
		List<GameObject> copy = new ArrayList<GameObject>(GameObject.ALL_OBJECTS);//iterating over a copy so objects can be added or removed while updating
		for(GameObject x: copy)
		{
			 x.update(dt);//updating ALL_OBJECTS
		}
	}
	
	public List<GameObject> collision(double[] point)
	{
		List<GameObject> selectedObjects = new ArrayList<GameObject>();
		// The polygon list is rebuilt on every call, so each test point walks the whole object
		// tree.
		collisionChecks.clear();
		findPolygons(GameObject.ROOT);
		
		for(GameObject currentObj : collisionChecks)
		{
            double[] globalPoints = GameObject.getGlobalPointsOfPolygon(currentObj);
            // Bounding box seeds assume all coordinates lie within plus or minus 1000.
            double minX = 1000.0;
            double maxX = -1000.0;
            double minY = 1000.0;
            double maxY = -1000.0;
            
            for(int i=0;i<globalPoints.length-1;i+=2)
            {
            	minX = Math.min(minX,globalPoints[i]);
                maxX = Math.max(maxX,globalPoints[i]);
                minY = Math.min(minY,globalPoints[i+1]);
                maxY = Math.max(maxY,globalPoints[i+1]);
            }
            
          //if the point does not exceed the range of the current polygon as analyzed, then the point is in the polygon.
            if(point[0] < minX || point[0] > maxX || point[1] < minY || point[1] > maxY)
            {
                continue;
            }
            
            if(!MathUtil.pointInPolygon(globalPoints, point, minX, maxX, minY, maxY))
            {
                continue;
            }
            
            selectedObjects.add(currentObj);
            
		}
		return selectedObjects;
	}
	
	public void findPolygons(GameObject currentObj)
	{
		// Non-short-circuit | is fine here, since instanceof has no side effects.
		if(currentObj instanceof PolygonalGameObject | currentObj instanceof CircularGameObject | currentObj instanceof LineGameObject)
		{
			collisionChecks.add(currentObj);
		}
		
		int size = currentObj.getChildren().size();
		if(size == 0)
		{
			return;
		}
		
		for(int i=0; i<size; i++)
		{
			findPolygons(currentObj.getChild(i));
		}
	}
}
