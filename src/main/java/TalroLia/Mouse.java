package TalroLia;

import javax.media.opengl.GL2;

/**
 * Keeps the viewport and the matrices of the last frame, what mapping a pointer into the world
 * needs.
 */
public class Mouse
{
	/**
	 * Created when the class loads.
	 */
	public static Mouse theMouse = new Mouse();//the one instance
	
	/**
	 * All zero until reshape first runs.
	 */
	private int[] myViewport = new int[4];
	private double[] myProjection = new double[16];
	private double[] myModelview = new double[16];
	
	public void reshape(GL2 gl)
	{
		gl.glGetIntegerv(GL2.GL_VIEWPORT, myViewport, 0);
	}
	
	public void update(GL2 gl)
	{
		// Reads the matrices current at call time, not ones set later in the frame.
		gl.glGetDoublev(GL2.GL_PROJECTION_MATRIX, myProjection, 0);
		gl.glGetDoublev(GL2.GL_MODELVIEW_MATRIX, myModelview, 0);
	}
}
