package TalroLia;

public class MathUtil
{
	//the value a fraction t of the way from a to b
	public static double lerp(double a, double b, double t)
	{
		return a + (b - a) * t;
	}
	
	/**
	 * Even-odd test: a ray from the point to the right crosses the closed outline (x,y pairs, the
	 * last joined to the first) an odd number of times when the point is inside.
	 */
	public static boolean pointInPolygon(double[] points, double[] point, double minX, double maxX, double minY, double maxY)
	{
		// A box that doesn't enclose the outline gives false for points really inside.
		if(point[0] < minX || point[0] > maxX || point[1] < minY || point[1] > maxY)
		{
			return false;
		}
		boolean inside = false;
		int n = points.length / 2;
		// j trails i, so the first edge tested joins the last point to the first.
		for(int i = 0, j = n - 1; i < n; j = i++)
		{
			double xi = points[2 * i], yi = points[2 * i + 1];
			// A horizontal edge never passes the straddle test, so the division below never
			// divides by zero.
			double xj = points[2 * j], yj = points[2 * j + 1];
			//the edge straddles the ray's height and meets it right of the point
			if((yi > point[1]) != (yj > point[1]) && point[0] < xj + (point[1] - yj) * (xi - xj) / (yi - yj))
			{
				inside = !inside;
			}
		}
		return inside;
	}
}
