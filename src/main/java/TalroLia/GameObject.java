package TalroLia;

import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL2;

/**
 * Scene-graph node: a local translate, rotate and scale relative to its parent, drawn with all its
 * children from ROOT.
 */
public class GameObject
{
	/**
	 * Kept in creation order; destroy takes an object out again.
	 */
	public static final List<GameObject> ALL_OBJECTS = new ArrayList<GameObject>();//every live object
	/**
	 * The constructor adds to ALL_OBJECTS, which would still be null here if ROOT were initialised
	 * first.
	 */
	public static final GameObject ROOT = new GameObject();//the tree's root, must come after ALL_OBJECTS
	
	/**
	 * These are shared arrays kept by reference by the objects given them, so writing into one
	 * recolours every user.
	 */
	public static final double[] BLACK = {0.0, 0.0, 0.0};
	public static final double[] WHITE = {1.0, 1.0, 1.0};
	public static final double[] DARKGREY = {0.3, 0.3, 0.3};
	public static final double[] LIGHTGREY = {0.6, 0.6, 0.6};
	public static final double[] SKYBLUE = {0.53, 0.81, 0.92};
	public static final double[] BLUE = {0.0, 0.0, 1.0};
	public static final double[] GREEN = {0.0, 0.8, 0.0};
	public static final double[] YELLOW = {1.0, 1.0, 0.0};
	public static final double[] ORANGE = {1.0, 0.5, 0.0};
	public static final double[] RED = {1.0, 0.0, 0.0};
	
	private GameObject myParent;
	private List<GameObject> myChildren;
	private double[] myTranslation;
	private double myRotation;//in degrees
	private double myScale;
	
	private GameObject()//called alone only for ROOT, which has no parent
	{
		myChildren = new ArrayList<GameObject>();
		myTranslation = new double[] {0, 0};
		myRotation = 0;
		myScale = 1;
		ALL_OBJECTS.add(this);
	}
	
	public GameObject(GameObject parent)
	{
		this();
		myParent = parent;
		// A null parent throws here; only ROOT is built without one.
		myParent.myChildren.add(this);
	}
	
	public void translate(double dx, double dy)
	{
		myTranslation[0] += dx;
		myTranslation[1] += dy;
	}
	
	public void rotate(double angle)
	{
		myRotation += angle;
	}
	
	public void scale(double factor)
	{
		myScale *= factor;
	}
	
	public void setPosition(double x, double y)
	{
		myTranslation[0] = x;
		myTranslation[1] = y;
	}
	
	public void setRotation(double angle)
	{
		myRotation = angle;
	}
	
	public void setScale(double scale)
	{
		myScale = scale;
	}
	
	public GameObject getParent()
	{
		return myParent;
	}
	
	public List<GameObject> getChildren()
	{
		return myChildren;
	}
	
	public GameObject getChild(int i)
	{
		return myChildren.get(i);
	}
	
	//maps a point in this object's coordinates into world coordinates
	private double[] toGlobal(double x, double y)
	{
		// This scales, then rotates, then translates, the same order draw applies. Example:
		// rotation 90, scale 2 and translation (50,20) send (1,1) to (48,22).
		double angle = Math.toRadians(myRotation);
		double globalX = myTranslation[0] + myScale * (x * Math.cos(angle) - y * Math.sin(angle));
		double globalY = myTranslation[1] + myScale * (x * Math.sin(angle) + y * Math.cos(angle));
		if(myParent == null)
		{
			return new double[] {globalX, globalY};
		}
		return myParent.toGlobal(globalX, globalY);
	}
	
	public double[] getGlobalPosition()
	{
		return toGlobal(0, 0);
	}
	
	public double getGlobalRotation()
	{
		if(myParent == null)
		{
			return myRotation;
		}
		return myRotation + myParent.getGlobalRotation();
	}
	
	public double getGlobalScale()
	{
		if(myParent == null)
		{
			return myScale;
		}
		return myScale * myParent.getGlobalScale();
	}
	
	/**
	 * Takes this object and its descendants out of the tree and ALL_OBJECTS. The parent link is
	 * kept, so the global position stays where it was.
	 */
	public void destroy()
	{
		// Iterates over a copy, since each child's destroy removes it from myChildren.
		for(GameObject child : new ArrayList<GameObject>(myChildren))
		{
			child.destroy();
		}
		if(myParent != null)
		{
			myParent.myChildren.remove(this);
		}
		ALL_OBJECTS.remove(this);
	}
	
	public void update(double dt)
	{
		//nothing here, subclasses move themselves
	}
	
	public double[] getPoints()
	{
		return new double[0];
	}
	
	public void drawSelf(GL2 gl)
	{
		//nothing here, subclasses draw themselves
	}
	
	//draws this object and its children on top of the current modelview matrix
	public void draw(GL2 gl)
	{
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		// Each push is matched by the pop below, so every sibling starts from the parent's matrix.
		gl.glPushMatrix();
		// GL applies these to vertices in reverse, so points are scaled first, matching toGlobal.
		gl.glTranslated(myTranslation[0], myTranslation[1], 0);
		gl.glRotated(myRotation, 0, 0, 1);
		gl.glScaled(myScale, myScale, 1);
		
		drawSelf(gl);
		for(GameObject child : myChildren)
		{
			child.draw(gl);
		}
		
		gl.glPopMatrix();
	}
	
	//the object's outline as x,y pairs in world coordinates
	public static double[] getGlobalPointsOfPolygon(GameObject o)
	{
		double[] points = o.getPoints();
		double[] globalPoints = new double[points.length];
		// An odd-length array leaves its last entry 0 in the result.
		for(int i = 0; i < points.length - 1; i += 2)
		{
			double[] point = o.toGlobal(points[i], points[i + 1]);
			globalPoints[i] = point[0];
			globalPoints[i + 1] = point[1];
		}
		return globalPoints;
	}
}
