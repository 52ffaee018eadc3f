package TalroLia;

import javax.media.opengl.GL2;

/**
 * A shape given as a flat array x0,y0,x1,y1,...; the array is kept as passed, so changes through
 * the inverts affect everyone holding it.
 */
public class PolygonalGameObject extends GameObject {

	/**
	 * A polygonal game object
	 */
	
	private double[] myPoints;
	private double[] myFillColour;
	private double[] myLineColour;
	
	public PolygonalGameObject(GameObject parent, double[] points, double[] fillColour, double[] lineColour) {
		super(parent);
		
		myPoints  = points;
		myFillColour = fillColour;
		myLineColour = lineColour;
	}
	/**
	 * Get the current points
	 * @return points
	 */
	@Override
	public double[] getPoints() { 
		return myPoints;
	}
	
	/**
	 * sets the points to points
	 * @param points the new points
	 */
	public void setPoints(double[] points) {
		myPoints = points;
	}
	
	/**
	 * returns the fill colour
	 * @return color
	 */
	public double[] getFillColour(){
		return myFillColour;
	}
	
	/**
	 * sets the fill color
	 * @param color
	 */
	public void setFillColour(double[] color){
		myFillColour = color;
	}
	
	/**
	 * returns the line color
	 * @return color
	 */
	public double[] getLineColour(){
		return myLineColour;
	}
	
	public void invertObjectX(){
		// Steps by 2 from index 0 so only the x values change sign.
		for(int i=0; i<myPoints.length; i++, i++){
			myPoints[i] = myPoints[i] * -1.0;
		}
	}
	
	public void invertObjectY(){
		// Starts at 1 so only the y values change sign; calling it twice restores the shape.
		for(int i=1; i<myPoints.length; i++, i++){
			myPoints[i] = myPoints[i] * -1.0;
		}
	}
	
	/**
	 * sets the line color to color
	 * @param color
	 */
	public void setLineColour(double[] color){
		myLineColour = color;
	}
	
	@Override
	public void drawSelf(GL2 gl) {
		
		// If there is a fill colour only the fill is drawn; the outline is drawn only when the
		// fill is null.
		if (myFillColour != null){
			gl.glBegin(GL2.GL_POLYGON);
			gl.glColor3f((float)myFillColour[0],(float)myFillColour[1],(float)myFillColour[2]);

			// add the vertices, slightly shrunk
			for(int i=0; i<myPoints.length; i++){
				// The ++i reads the y of the same pair and steps past it. An odd-length array
				// would read past the end.
				gl.glVertex2d(myPoints[i]*0.98, myPoints[++i]*0.98);
			}
		} else {
			// draw the outline
			gl.glBegin(GL2.GL_LINE_STRIP);
			if (myLineColour != null){
				gl.glColor3f((float)myLineColour[0],(float)myLineColour[1],(float)myLineColour[2]);

				// add the vertices
				for(int i=0; i<myPoints.length; i++){
					gl.glVertex2d(myPoints[i], myPoints[++i]);
				}
				// close the outline at the first point
				gl.glVertex2d(myPoints[0], myPoints[1]);
			}
		}
		gl.glEnd();
	}
}
