/*
 * Checks the game's rules by driving the real level, player, bubbles and engine with key events
 * and update calls, then reading world positions back from the scene tree. setUp empties the
 * shared ROOT, makes a camera, builds the level through Game and joins the player and bubble
 * engine in a fresh TalroLiaGameEngine, so each test starts from the same layout. Most tests clear
 * Level0's bubbles first and place their own, so nothing else can hit the player or bullet.
 */
package TalroLia;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the game, run through the level, player and engine as Game joins them, without GL.
 */
public class GameTest
{
	/**
	 * Tolerance for comparing computed positions and rotations, which pick up rounding from the
	 * trig in toGlobal.
	 */
	private static final double EPS = 1e-6;
	
	private Person myPerson;
	private BubbleEngine myBubbles;
	private TalroLiaGameEngine myEngine;
	
	@Before
	public void setUp()
	{
		//the tests share ROOT, so each starts from an empty tree
		for(GameObject o : new ArrayList<GameObject>(GameObject.ROOT.getChildren()))
		{
			// Iterates a copy because destroy removes the object from its parent's child list,
			// which would break a loop over that same list.
			o.destroy();
		}
		// Made before the level so it takes the first slot under ROOT; the level test expects the
		// background at index 1.
		Camera camera = new Camera(GameObject.ROOT);
		Game.createLevel();
		myPerson = Game.playerOne;
		myBubbles = Game.level.getEngine();
		myEngine = new TalroLiaGameEngine(camera, myBubbles, myPerson);
		myEngine.init(null);
	}
	
	//clears Level0's bubbles so a test places its own
	private void clearBubbles()
	{
		for(GameObject o : new ArrayList<GameObject>(myBubbles.getChildren()))
		{
			o.destroy();
		}
	}
	
	private void press(int key)
	{
		// Sends the event straight to the player, not through the engine, so its effect shows
		// either at once or on the next update.
		myPerson.keyPressed(new KeyEvent(new JPanel(), KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}
	
	private void release(int key)
	{
		myPerson.keyReleased(new KeyEvent(new JPanel(), KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}
	
	private double x()
	{
		return myPerson.getGlobalPosition()[0];
	}
	
	private double y()
	{
		return myPerson.getGlobalPosition()[1];
	}
	
	/**
	 * The cast relies on the bubble engine holding only Bubble children.
	 */
	private List<Bubble> bubbles()
	{
		List<Bubble> result = new ArrayList<Bubble>();
		for(GameObject o : myBubbles.getChildren())
		{
			result.add((Bubble) o);
		}
		return result;
	}
	
	@Test
	public void levelZeroBuildsBackgroundBubblesAndPlayer()
	{
		List<GameObject> top = GameObject.ROOT.getChildren();
		assertTrue(top.get(1) instanceof BackGround);
		assertSame(myBubbles, top.get(2));
		assertSame(myPerson, top.get(3));
		assertEquals(0.0, x(), EPS);
		assertFalse(bubbles().isEmpty());
		for(Bubble b : bubbles())
		{
			double[] p = b.getGlobalPosition();
			assertTrue(b.mySize >= 1 && b.mySize <= 5);
			// Every starting bubble must lie fully inside x -8..8 and above the floor at y 0.
			assertTrue(Math.abs(p[0]) + b.getMyRadius() < 8 && p[1] - b.getMyRadius() > 0);
		}
		myEngine.checkCollisions();
		assertTrue(myPerson.isAlive());
	}
	
	@Test
	public void runMovesSwingsStopsAtTheWallAndTurns()
	{
		clearBubbles();
		double leg = myPerson.leftLegUpper.getGlobalRotation();
		press(KeyEvent.VK_RIGHT);
		myEngine.update();
		// One update while running moves the player 0.2 right.
		assertEquals(0.2, x(), EPS);
		assertNotEquals(leg, myPerson.leftLegUpper.getGlobalRotation(), EPS);
		for(int i = 0; i < 60; i++)
		{
			myEngine.update();
		}
		// 61 steps of 0.2 would pass 12, so the run is cut off at the wall, leaving x between 7.7
		// and 7.9.
		assertTrue(x() >= 7.7 && x() < 7.7 + 0.2 + EPS);
		release(KeyEvent.VK_RIGHT);
		
		// The y of the gun's sixth point; turning left must flip its sign, for example 0.1
		// becoming -0.1.
		double gunY = myPerson.gun.getPoints()[11];
		press(KeyEvent.VK_LEFT);
		assertEquals(-gunY, myPerson.gun.getPoints()[11], EPS);
		double before = x();
		myEngine.update();
		assertEquals(before - 0.2, x(), EPS);
		release(KeyEvent.VK_LEFT);
		myEngine.update();
		// After the key is released an update leaves x where it was.
		assertEquals(before - 0.2, x(), EPS);
	}
	
	@Test
	public void jumpRisesToTwoAndFallsBack()
	{
		clearBubbles();
		press(KeyEvent.VK_UP);
		myEngine.update();
		// Standing height is 0.9, so the first jump step lifts the player 0.2.
		assertEquals(1.1, y(), EPS);
		double top = 0;
		for(int i = 0; i < 30; i++)
		{
			myEngine.update();
			top = Math.max(top, y());
		}
		// The peak lies between 2.0 and 2.2, and after 31 updates the player is back on the
		// ground.
		assertTrue(top >= 2.0 && top < 2.2 + EPS);
		assertEquals(0.9, y(), EPS);
		assertFalse(myPerson.isJumping);
	}
	
	@Test
	public void crouchLowersAndBlocksRunAndJump()
	{
		clearBubbles();
		press(KeyEvent.VK_DOWN);
		// Crouching lowers the player 0.3 as soon as the key is pressed, with no update needed.
		assertEquals(0.6, y(), EPS);
		press(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_UP);
		myEngine.update();
		assertEquals(0.0, x(), EPS);
		assertEquals(0.6, y(), EPS);
		// The upper leg sits at 20 degrees while crouched and 50 once standing.
		assertEquals(20, myPerson.leftLegUpper.getGlobalRotation(), EPS);
		
		release(KeyEvent.VK_RIGHT);
		release(KeyEvent.VK_DOWN);
		assertEquals(0.9, y(), EPS);
		assertEquals(50, myPerson.leftLegUpper.getGlobalRotation(), EPS);
	}
	
	@Test
	public void shotGrowsRisesAndEndsWithADelayBetweenShots()
	{
		clearBubbles();
		double[] muzzle = myPerson.gunExitPoint.getGlobalPosition();
		press(KeyEvent.VK_SPACE);
		Bullet bullet = myPerson.bullet;
		assertTrue(GameObject.ROOT.getChildren().contains(bullet));
		assertArrayEquals(muzzle, bullet.getGlobalPosition(), EPS);
		
		press(KeyEvent.VK_SPACE);
		assertSame(bullet, myPerson.bullet);
		// 0.3 seconds with the first bullet still alive is not enough to allow a second shot.
		myPerson.update(0.3);
		press(KeyEvent.VK_SPACE);
		assertSame(bullet, myPerson.bullet);
		
		bullet.update(0);
		bullet.update(0);
		double[] line = GameObject.getGlobalPointsOfPolygon(bullet.getLine());
		// After two steps the bullet's line spans 1.0 upward and its origin sits 0.5 above the
		// muzzle.
		assertEquals(1.0, line[3] - line[1], EPS);
		assertEquals(muzzle[1] + 0.5, bullet.getGlobalPosition()[1], EPS);
		while(bullet.getGlobalPosition()[1] < 8)
		{
			assertTrue(bullet.doesExist());
			bullet.update(0);
		}
		assertFalse(bullet.doesExist());
		
		// Once the bullet is gone, another 0.2 seconds lets the next press make a new bullet.
		myPerson.update(0.2);
		press(KeyEvent.VK_SPACE);
		assertNotSame(bullet, myPerson.bullet);
	}
	
	@Test
	public void bubbleTurnsAtWallsFloorAndBounceHeight()
	{
		clearBubbles();
		myBubbles.addBubble(0.0, 1.0, 2);
		Bubble b = bubbles().get(0);
		double minEdge = 10, maxCentre = -10, left = 10, right = -10;
		for(int i = 0; i < 1000; i++)
		{
			b.update(0);
			double[] p = b.getGlobalPosition();
			minEdge = Math.min(minEdge, p[1] - b.getMyRadius());
			maxCentre = Math.max(maxCentre, p[1]);
			left = Math.min(left, p[0] - b.getMyRadius());
			right = Math.max(right, p[0] + b.getMyRadius());
		}
		// One update's movement, the most a bubble may pass a wall, the floor or its bounce height
		// before turning.
		double step = 0.1;
		assertTrue(minEdge <= 0 && minEdge > -step);
		assertTrue(maxCentre >= 3.0 && maxCentre < 3.0 + step);
		assertTrue(left <= -8 && left > -8 - step);
		assertTrue(right >= 8 && right < 8 + step);
	}
	
	@Test
	public void bulletSplitsABubbleOrMakesTheSmallestVanish()
	{
		clearBubbles();
		double[] muzzle = myPerson.gunExitPoint.getGlobalPosition();
		// Placed 1.0 above the muzzle so the bullet reaches it after two steps.
		myBubbles.addBubble(muzzle[0], muzzle[1] + 1.0, 3);
		Bubble hit = bubbles().get(0);
		press(KeyEvent.VK_SPACE);
		Bullet bullet = myPerson.bullet;
		bullet.update(0);
		bullet.update(0);
		myEngine.checkCollisions();
		
		assertFalse(bullet.doesExist());
		assertTrue(myPerson.canShoot);
		assertTrue(hit.getChildren().isEmpty());
		List<Bubble> parts = bubbles();
		// The hit bubble is left out so only the new parts are counted; a size 3 bubble becomes
		// two size 2 parts at its position.
		parts.remove(hit);
		assertEquals(2, parts.size());
		for(Bubble part : parts)
		{
			assertEquals(2, part.mySize);
			assertArrayEquals(hit.getGlobalPosition(), part.getGlobalPosition(), EPS);
		}
		
		clearBubbles();
		myBubbles.addBubble(muzzle[0], muzzle[1] + 1.0, 1);
		hit = bubbles().get(0);
		press(KeyEvent.VK_SPACE);
		myPerson.bullet.update(0);
		myPerson.bullet.update(0);
		myEngine.checkCollisions();
		assertFalse(myPerson.bullet.doesExist());
		assertEquals(1, bubbles().size());
		assertTrue(hit.getChildren().isEmpty());
	}
	
	@Test
	public void bubbleOnTheHeadEndsTheGame()
	{
		clearBubbles();
		double[] head = myPerson.getHead().getGlobalPosition();
		myBubbles.addBubble(head[0], head[1], 2);
		// A bubble centred on the head kills the player on the first update; the next update ends
		// the game and freezes the bubbles.
		myEngine.update();
		assertFalse(myPerson.isAlive());
		
		Bubble b = bubbles().get(0);
		double[] before = b.getGlobalPosition();
		myEngine.update();
		assertTrue(myEngine.isGameOver);
		assertArrayEquals(before, b.getGlobalPosition(), EPS);
	}
	
	@Test
	public void collisionFindsOutlinesHoldingThePoint()
	{
		GameObject parent = new GameObject(GameObject.ROOT);
		parent.translate(50, 20);
		parent.rotate(90);
		parent.scale(2);
		//the unit square (0,0)-(1,1) under parent covers x 48..50 and y 20..22, outside the background
		PolygonalGameObject square = new PolygonalGameObject(parent, new double[] {0, 0, 1, 0, 1, 1, 0, 1}, GameObject.RED, null);
		CircularGameObject circle = new CircularGameObject(GameObject.ROOT, 1.0, GameObject.BLUE, null);
		circle.setPosition(60, 20);
		new LineGameObject(GameObject.ROOT, 70, 20, 70, 22, GameObject.BLACK);
		
		assertEquals(List.of(square), myEngine.collision(new double[] {49.5, 21.5}));
		assertTrue(myEngine.collision(new double[] {50.5, 20.5}).isEmpty());
		// (60.9,20.1) is about 0.91 from the centre, within radius 1, while (59.1,20.9) is about
		// 1.27 away.
		assertEquals(List.of(circle), myEngine.collision(new double[] {60.9, 20.1}));
		assertEquals(List.of(circle), myEngine.collision(new double[] {60, 20}));
		assertTrue(myEngine.collision(new double[] {59.1, 20.9}).isEmpty());
		// A line encloses no area, so a point on it hits nothing.
		assertTrue(myEngine.collision(new double[] {70, 21}).isEmpty());
		
		square.destroy();
		assertTrue(myEngine.collision(new double[] {49.5, 21.5}).isEmpty());
	}
}
