package TalroLia;

import javax.media.opengl.GL2;

public class CircularGameObject extends GameObject
{
	/**
	 * 68 values: the centre at 0 and 1, 32 rim points, and a copy of the first rim point at 66 and
	 * 67 to close the fan.
	 */
	private double[] myPoints = new double[68];//additional 2 points for centre
	private double[] myFillColour;
	private double[] myLineColour;
	
	/**Constructor for a circle of radius 1.
	 * 
	 * @param pParent
	 * @param pFillColour
	 * @param pLineColour
	 */
	public CircularGameObject(GameObject pParent,double[] pFillColour,double[] pLineColour)//constructor 1
	{
		super(pParent);
		int j = 0;//in 2-index
		this.myPoints[j]=0;//assigning 0 to x centre
		j++;
		this.myPoints[j]=0;//assigning 0 to y centre
		j++;
		double angle=0;
		// Steps of PI/16 across 32 points cover one full turn.
		double increment=Math.PI/16;//2*PI divided over 32 points
		for(int i=0;i<32;i++)
		{
			angle=i*increment;
			this.myPoints[j]=1*Math.cos(angle);//assigning radius.
			j++;
			this.myPoints[j]=1*Math.sin(angle);
			j++;
		}
		this.myPoints[66] = this.myPoints[2];
		this.myPoints[67] = this.myPoints[3];
		this.myFillColour=pFillColour;
		this.myLineColour=pLineColour;
	}
	
	/**Second constructor for additional radius value.
	 *
	 * @param pParent
	 * @param pRadius
	 * @param pFillColour
	 * @param pLineColour
	 */
	public CircularGameObject(GameObject pParent,double pRadius,double[] pFillColour,double[] pLineColour)//constructor 2
	{
		super(pParent);
		int j = 0;//in 2-index
		this.myPoints[j]=0;//assigning 0 to x centre
		j++;
		this.myPoints[j]=0;//assigning 0 to y centre
		j++;
		double angle=0;
		double increment=Math.PI/16;//2*PI divided over 32 points
		for(int i=0;i<32;i++)
		{
			angle=i*increment;
			this.myPoints[j]=pRadius*Math.cos(angle);//assigning radius.
			j++;
			this.myPoints[j]=pRadius*Math.sin(angle);
			j++;
		}
		this.myPoints[66] = this.myPoints[2];
		this.myPoints[67] = this.myPoints[3];
		this.myFillColour=pFillColour;
		this.myLineColour=pLineColour;
	}
	
	public double[] getPoints()
	{
		return this.myPoints;
	}
	
	public void setPoints(double[] pPoint)
	{
		this.myPoints=pPoint;
	}
	
	public double[] getFillColour()
	{
		return this.myFillColour;
	}
	
	public void setFillColour(double[] pColour)
	{
		this.myFillColour=pColour;
	}
	
	public double[] getLineColour()
	{
		return myLineColour;
	}
	
	public void setLineColour(double[] pColour)
	{
		this.myLineColour=pColour;
	}
	
	/**
	 * A fill colour draws a triangle fan; with no fill, only the rim is drawn as a line strip
	 * starting past the centre.
	 */
	public void drawSelf(GL2 gl)
	{
		if(myFillColour !=null)
		{
			if(myLineColour != null)
			{
				// The line colour is drawn as a full disc first, and the fill drawn over it leaves
				// a thin ring showing.
				gl.glBegin(GL2.GL_TRIANGLE_FAN);
				gl.glColor3f((float) this.myLineColour[0],(float) this.myLineColour[1],(float) this.myLineColour[2]);
				for (int i=0;i<this.myPoints.length;i++)
				{
					gl.glVertex2d(this.myPoints[i],this.myPoints[i+1]);
					i++;
				}
				gl.glEnd();
			}
			//fill drawn slightly smaller so the outline stays visible
			gl.glBegin(GL2.GL_TRIANGLE_FAN);
			gl.glColor3f((float) this.myFillColour[0],(float) this.myFillColour[1],(float) this.myFillColour[2]);
			for (int i=0;i<this.myPoints.length;i++)
			{
				// Scaling by 0.97 leaves a 3 percent ring of the line colour around the fill.
				gl.glVertex2d(this.myPoints[i]*0.97,this.myPoints[i+1]*0.97);
				i++;
			}
			gl.glEnd();
		}
		else
		{
			gl.glBegin(GL2.GL_LINE_STRIP);
			if(myLineColour != null)
			{
				gl.glColor3f((float) this.myLineColour[0],(float) this.myLineColour[1],(float) this.myLineColour[2]);
				for (int i=2;i<this.myPoints.length;i++)
				{
					gl.glVertex2d(this.myPoints[i], this.myPoints[i+1]);
					i++;
				}
			}
			gl.glEnd();
		}
	}
}
