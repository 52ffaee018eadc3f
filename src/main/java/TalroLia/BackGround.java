/*
 * Builds the static backdrop under ROOT: a floor rectangle below the corner line, tiled in three
 * rows of alternating dark and light grey, and a sky-blue wall rectangle above it carrying three
 * white clouds. Each piece is a child of the one it decorates, so moving the floor or wall carries
 * its tiles or clouds with it.
 */
package TalroLia;

public class BackGround extends GameObject
{

	double WALL_FLOOR_HEIGHT;
	double FLOOR_LENGTH;
	double CORNER_LINE;
	PolygonalGameObject BGFloor;
	PolygonalGameObject BGWall;
	
	public BackGround()
	{
		super(ROOT);
		WALL_FLOOR_HEIGHT = 30;
		FLOOR_LENGTH = 15;
		CORNER_LINE = 0;
		// The dimension fields must be set first, since both builders read them to size their
		// rectangles.
		BGFloor = buildFloor();
		BGWall = buildWall();
	}
	
	public PolygonalGameObject buildFloor()
	{
		
		double[] newPoints = {-1.0*FLOOR_LENGTH,1.0*CORNER_LINE,
							  -1.0*FLOOR_LENGTH,-1.0*WALL_FLOOR_HEIGHT,
							  1.0*FLOOR_LENGTH,-1.0*WALL_FLOOR_HEIGHT,
							  1.0*FLOOR_LENGTH,1.0*CORNER_LINE};
		PolygonalGameObject newFloor = new PolygonalGameObject(this,newPoints,null,null);
		
		double[] newFloorTile = {0.0,0.0,
								 0.0,-0.5,
								 3.0,-0.5,
								 3.0,0.0};
		for(int i=0;i<3;i++)//rows of tiles
		{
			for(int j=0;j<10;j++)//columns of tiles
			{
				PolygonalGameObject newFloorTiles;
				if(j%2==0)
				{
					newFloorTiles = new PolygonalGameObject(newFloor,newFloorTile,DARKGREY,BLACK);
				}
				else
				{
					newFloorTiles = new PolygonalGameObject(newFloor,newFloorTile,LIGHTGREY,BLACK);
				}
				//every other row is shifted by half a tile
				if(i%2==0)
				{
					// Tiles are 3 wide and 0.5 tall, so column j starts at -15 + 3j (j = 9 spans
					// 12 to 15), and rows step down 0.52, leaving a 0.02 gap.
					newFloorTiles.translate(-FLOOR_LENGTH+(j*3),-i*0.52);
				}
				else
				{
					newFloorTiles.translate(-FLOOR_LENGTH+(j*3)+1.48,-i*0.52);
				}
			}
		}
		return newFloor;
	}
	
	public PolygonalGameObject buildWall()
	{
		// The width also uses WALL_FLOOR_HEIGHT, so the wall spans x from -30 to 30 and y from 0
		// to 30.
		double[] newPoints = {-1.0*WALL_FLOOR_HEIGHT,1.0*CORNER_LINE,
				              -1.0*WALL_FLOOR_HEIGHT,1.0*WALL_FLOOR_HEIGHT,
				              1.0*WALL_FLOOR_HEIGHT,1.0*WALL_FLOOR_HEIGHT,
				              1.0*WALL_FLOOR_HEIGHT,1.0*CORNER_LINE};
		PolygonalGameObject newWall = new PolygonalGameObject(this,newPoints,SKYBLUE,null);

		CircularGameObject cloud1= createCloud(newWall);
		cloud1.translate(-6,12);
		
		CircularGameObject cloud2= createCloud(newWall);
		cloud2.translate(0,13);
		
		CircularGameObject cloud3= createCloud(newWall);
		cloud3.translate(5,10);
		
		return newWall;
	}
	
	public CircularGameObject createCloud(GameObject parent)
	{
		// The smaller circles are children of this unit circle, so the caller's translate moves
		// the whole cloud.
		CircularGameObject bigCircle= new CircularGameObject(parent,WHITE,WHITE);
		CircularGameObject circle1 = new CircularGameObject(bigCircle,0.6,WHITE,WHITE);
		circle1.translate(-0.8,0);
		CircularGameObject circle2= new CircularGameObject(bigCircle,0.5,WHITE,WHITE);
		circle2.translate(0,0.5);
		CircularGameObject circle3= new CircularGameObject(bigCircle,0.5,WHITE,WHITE);
		circle3.translate(1,0);
		CircularGameObject circle4= new CircularGameObject(bigCircle,0.8,WHITE,WHITE);
		circle4.translate(1,-0.5);
		CircularGameObject circle5= new CircularGameObject(bigCircle,0.75,WHITE,WHITE);
		circle5.translate(0,-0.5);
		CircularGameObject circle6= new CircularGameObject(bigCircle,0.75,WHITE,WHITE);
		circle6.translate(1,0.5);
		return bigCircle;
	}
	
}
