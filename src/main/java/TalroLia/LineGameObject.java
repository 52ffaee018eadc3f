/*
 * Draws one straight segment in a single colour under its parent's transform; getPoints hands back
 * the same x1,y1,x2,y2 array, so outline helpers can map both endpoints into world coordinates.
 */
package TalroLia;

import javax.media.opengl.GL2;

/**
 * A straight line from (x1,y1) to (x2,y2) in its own coordinates.
 */
public class LineGameObject extends GameObject
{
	private double[] myPoints;
	private double[] myColour;
	
	public LineGameObject(GameObject parent, double x1, double y1, double x2, double y2, double[] colour)
	{
		super(parent);
		myPoints = new double[] {x1, y1, x2, y2};
		myColour = colour;
	}
	
	public double[] getPoints()
	{
		return myPoints;
	}
	
	public void drawSelf(GL2 gl)
	{
		gl.glBegin(GL2.GL_LINES);
		gl.glColor3f((float) myColour[0], (float) myColour[1], (float) myColour[2]);
		gl.glVertex2d(myPoints[0], myPoints[1]);
		gl.glVertex2d(myPoints[2], myPoints[3]);
		gl.glEnd();
	}
}
