package TalroLia;

import javax.media.opengl.GL2;
import javax.media.opengl.glu.GLU;

/**
 * Camera whose inverse transform is applied as the modelview matrix, so moving or scaling it
 * moves the view.
 */
public class Camera extends GameObject
{
	private float[] myBackground = new float[4];
	
	public Camera(GameObject parent)
	{
		super(parent);
	}
	
	public Camera()
	{
		this(ROOT);
	}
	
	public float[] getBackground()
	{
		return myBackground;
	}
	
	public void setBackground(float[] x)
	{
		this.myBackground = x;
	}
	
	/**
	 * Works on the modelview matrix, so the aspect-ratio projection set in reshape stays in force.
	 */
	public void setView(GL2 gl) 
	{
		
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();
		
				// Inverse order of the camera's own transform: undo scale, then rotation, then
				// translation. With scale 8 the view spans 16 units.
				gl.glScaled(1.0 / getGlobalScale(), 1.0 / getGlobalScale(), 1.0);
		gl.glRotated(-getGlobalRotation(), 0, 0, 1);
		gl.glTranslated(-getGlobalPosition()[0], -getGlobalPosition()[1], 0);
		
		gl.glClearColor(myBackground[0],myBackground[1],myBackground[2],myBackground[3]);
		gl.glClear(GL2.GL_COLOR_BUFFER_BIT);
		
	}
	
	/**
	 * Example: an 800x600 window gives left -1.333 and right 1.333, with top and bottom at 1 and
	 * -1.
	 */
	public void reshape(GL2 gl, int x, int y, int width, int height) 
	{
        GLU glu = new GLU();
        
        gl.glMatrixMode(GL2.GL_PROJECTION);
        gl.glLoadIdentity();
        double top, bottom, left, right;
        
        if (width > height) 
        {
            double aspect = 1.0 * width / height;
            top = 1.0;
            bottom = -1.0;
            left = -aspect;
            right = aspect;
        } 
        else 
        {
            double aspect = 1.0 * height / width;
            top = aspect;
            bottom = -aspect;
            left = -1.0;
            right = 1.0;
        }
        
        glu.gluOrtho2D(left, right, bottom, top);
        
	}
	
}
