package TalroLia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Player figure built as a tree of child objects under the torso; it also reads keys directly and
 * turns key state into per-frame movement in update.
 */
public class Person extends GameObject implements KeyListener {

	/**
	 * The Person object
	 */
	
	double RUN_SPEED = 0.2;
	double JUMP_SPEED = 0.2;
	double TIME_BETWEEN_SHOTS = 0.5;
	
	/**
	 * Every limb, the neck and the gun hang below this, so moving the Person moves the whole
	 * figure.
	 */
	PolygonalGameObject torso; // center (parent)
	CircularGameObject neck;
	CircularGameObject head;
	CircularGameObject rightLegUpper;
	CircularGameObject rightLegLower;
	CircularGameObject leftLegUpper;
	CircularGameObject leftLegLower;
	CircularGameObject rightArmUpper;
	CircularGameObject rightArmLower;
	CircularGameObject leftArmUpper;
	CircularGameObject leftArmLower;
	PolygonalGameObject gun;
	CircularGameObject gunExitPoint;
	Bullet bullet;
	
	/**
	 * LEFT and RIGHT are just the two boolean values, so facingDirection == RIGHT means
	 * facingDirection is true.
	 */
	boolean LEFT = false;
	boolean RIGHT = true;
	boolean leftLegUp;
	boolean leftArmUp;
	boolean facingDirection;
	boolean jumpDirection;
	boolean isJumping;
	boolean canShoot;
	double timeSinceLastShot;
	
	/** Status of keys: 0 = not pressed, 1 = left, 2 = right **/
	int isRunning;
	boolean isCrouching;
	double[] myColour;
	
	int myLives = 1;
	
	public Person(double[] color) {
		super(ROOT);
		myColour = color;
		
		torso = buildTorso(this);
		neck = buildNeck(torso);
		head = buildHead(neck);
		// The head is 2 units above the neck joint, which puts it at the top of the 2-unit neck.
		head.translate(0, 2);
		
		rightLegUpper = buildLegUpper(torso);
		// The hips sit at the bottom of the 5-unit torso, so the legs are moved down by 5.
		rightLegUpper.translate(0, -5);
		rightLegLower = buildLegLower(rightLegUpper);
		// The knee joint sits at the end of the 3-unit upper leg.
		rightLegLower.translate(0, -3);
		leftLegUpper = buildLegUpper(torso);
		leftLegUpper.translate(0, -5);
		leftLegLower = buildLegLower(leftLegUpper);
		leftLegLower.translate(0, -3);
		
		rightArmUpper = buildArmUpper(torso);
		rightArmLower = buildArmLower(rightArmUpper);
		rightArmLower.translate(0, -3);
		gun = buildGun(rightArmLower);
		gun.translate(0, -2);
		// Turns the gun to lie along the lower arm; setTPose sets the same -90.
		gun.rotate(-90);
		
		leftArmUpper = buildArmUpper(torso);
		leftArmLower = buildArmLower(leftArmUpper);
		leftArmLower.translate(0, -3);
		
		this.facingDirection = RIGHT;  // we start right
		// setOrientation calls setTPose itself, so this call is repeated work and keeps the
		// starting pose the same.
		this.setTPose();
		this.setOrientation();
		
		this.leftArmUp = true;
		this.leftLegUp = true;
		this.isRunning = 0;
		this.isJumping = false;
		this.isCrouching = false;
		this.jumpDirection = false;  // false is up, true is down
		this.canShoot = true;
		this.timeSinceLastShot =0;
		
	}
	
	/**
	 * Returns alive or not
	 * @return
	 */
	public boolean isAlive(){
		// Zero or negative lives both count as dead.
		if(myLives > 0){
			return true;
		}
		return false;
	}
	
	/**
	 * Sets the lives to num
	 * @param num
	 */
	public void setLives(int num){
		myLives = num;
	}
	
	/**
	 * Modifies myLives by num
	 * @param num
	 */
	public void modifyLives(int num){
		myLives += num;
	}
	
	/**
	 * Builds the gun
	 * @param parent
	 * @return
	 */
	private PolygonalGameObject buildGun(GameObject parent){
		// Seven x,y pairs outline the gun: a grip from x -0.5 to 0.5 and a barrel out to x 2.5,
		// between y 0 and 1.
		double[] points = new double[14];
		points[0] = -0.5;
		points[1] = 0.0;
		points[2] = -0.5;
		points[3] = -1.0;
		points[4] = 0.5;
		points[5] = -1.0;
		points[6] = 0.5;
		points[7] = 0.0;
		points[8] = 2.5;
		points[9] = 0.0;
		points[10] = 2.5;
		points[11] = 1.0;
		points[12] = -0.5;
		points[13] = 1.0;
		
		gun = new PolygonalGameObject(parent, points, DARKGREY, DARKGREY);
		
		// builds the gun exit point
		gunExitPoint = new CircularGameObject(gun, 0.01, DARKGREY, DARKGREY);
		// Middle of the barrel's end: x 2.5, halfway between y 0 and 1.
		gunExitPoint.translate(2.5,0.5);
		
		return gun;
	}
	
	/**
	 * Builds the neck
	 * @param parent
	 * @return circle the neck of the person
	 */
	private CircularGameObject buildNeck(GameObject parent){
		CircularGameObject circle = new CircularGameObject(parent, .5, myColour, myColour);
		circle.translate(0.5, 0.0);
		
		// build the middle part of neck
		double[] points = new double[8];
		points[0] = -.5;
		points[1] = 0.0;
		points[2] = .5;
		points[3] = 0.0;
		points[4] = .5;
		points[5] = 2.0;
		points[6] = -.5;
		points[7] = 2.0;
		PolygonalGameObject polygon = new PolygonalGameObject(circle, points, myColour, myColour);
		
		CircularGameObject circle2 = new CircularGameObject(polygon, .5, myColour, myColour);
		circle2.translate(0.0, 2.0);
		
		// The base joint is returned, so translating the neck moves its segment and top joint with
		// it.
		return circle;
	}
	
	/**
	 * Builds the upper arms
	 * @param parent
	 * @return
	 */
	private CircularGameObject buildArmUpper(GameObject parent){
		CircularGameObject circle = new CircularGameObject(parent, .5, myColour, myColour);
		// Shifts the shoulder 0.5 right, to the middle of the 1-unit-wide torso.
		circle.translate(0.5, 0.0);
		
		// build the middle part of the arm
		double[] points = new double[8];
		points[0] = -.5;
		points[1] = 0.0;
		points[2] = -.5;
		points[3] = -3.0;
		points[4] = .5;
		points[5] = -3.0;
		points[6] = .5;
		points[7] = 0.0;
		PolygonalGameObject polygon = new PolygonalGameObject(circle, points, myColour, myColour);
		
		CircularGameObject circle2 = new CircularGameObject(polygon, .5, myColour, myColour);
		circle2.translate(0.0, -3.0);
		// The shoulder joint is returned, so rotating it swings the whole arm around the shoulder.
		return circle;
	}
	
	/**
	 * Builds the lower arms
	 * @param parent
	 * @return
	 */
	private CircularGameObject buildArmLower(GameObject parent){
		CircularGameObject circle = new CircularGameObject(parent, .5, myColour, myColour);
		// The elbow joint stays at the parent's origin; the caller moves it to the end of the
		// upper arm.
		circle.translate(0.0, 0.0);
		
		// build the middle part of the arm
		double[] points = new double[8];
		points[0] = -.5;
		points[1] = 0.0;
		points[2] = -.5;
		points[3] = -2.0;
		points[4] = .5;
		points[5] = -2.0;
		points[6] = .5;
		points[7] = 0.0;
		PolygonalGameObject polygon = new PolygonalGameObject(circle, points, myColour, myColour);
		
		CircularGameObject circle2 = new CircularGameObject(polygon, .5, myColour, myColour);
		circle2.translate(0.0, -2.0);

		return circle;
	}
	
	
	/**
	 * Builds upper part of leg
	 * add a joint point for the lower point of leg
	 * @param parent
	 * @return the topmost point (joint) of the leg
	 */
	private CircularGameObject buildLegUpper(GameObject parent){
		CircularGameObject circle = new CircularGameObject(parent, .5, myColour, myColour);
		// Shifts the hip 0.5 right, to the middle of the torso.
		circle.translate(0.5, 0.0);
		
		// build the middle part of the leg
		double[] points = new double[8];
		points[0] = -.5;
		points[1] = 0.0;
		points[2] = -.5;
		points[3] = -3.0;
		points[4] = .5;
		points[5] = -3.0;
		points[6] = .5;
		points[7] = 0.0;
		PolygonalGameObject polygon = new PolygonalGameObject(circle, points, myColour, myColour);
		
		CircularGameObject circle2 = new CircularGameObject(polygon, .5, myColour, myColour);
		circle2.translate(0.0, -3.0);

		// return the joint point for the lower leg
		return circle;
	}
	
	/**
	 * Builds lower part of leg, repeat for other leg
	 * @param parent of this element is upperleg
	 * @return
	 */
	private CircularGameObject buildLegLower(GameObject parent){
		CircularGameObject circle = new CircularGameObject(parent, .5, myColour, myColour);
		circle.translate(0.0, 0.0);
		
		// build the middle part of the leg
		double[] points = new double[8];
		points[0] = -.5;
		points[1] = 0.0;
		points[2] = -.5;
		points[3] = -2.0;
		points[4] = .5;
		points[5] = -2.0;
		points[6] = .5;
		points[7] = 0.0;
		PolygonalGameObject polygon = new PolygonalGameObject(circle, points, myColour, myColour);
		
		CircularGameObject circle2 = new CircularGameObject(polygon, .5, myColour, myColour);
		circle2.translate(0.0, -2.0);

		return circle;
	}
	
	
	/** 
	 * builds the body of the figure, the neck, arms and legs are attached to it
	 * @param parent
	 * @return the torso
	 */
	private PolygonalGameObject buildTorso(GameObject parent){
		double[] points = new double[8];
		// A rectangle 1 wide and 5 tall hanging down from the figure's origin.
		points[0] = 0.0;
		points[1] = 0.0;
		points[2] = 0.0;
		points[3] = -5.0;
		points[4] = 1.0;
		points[5] = -5.0;
		points[6] = 1.0;
		points[7] = 0.0;
		PolygonalGameObject polygon = new PolygonalGameObject(parent, points, myColour, myColour);

		// add circular joints at the top and bottom
		CircularGameObject circle1= new CircularGameObject(polygon, .5, myColour, myColour);
		circle1.translate(0.5, 0.0);
		CircularGameObject circle2 = new CircularGameObject(polygon, .5, myColour, myColour);
		circle2.translate(0.5, -5.0);

		return polygon;
	}
	
	/**Builds the head
	 * @param parent
	 * @return
	 */
	private CircularGameObject buildHead(GameObject parent){
		return new CircularGameObject(parent, 1.5, myColour, myColour);
	}

	@Override
	public void update(double delta) {
		// update stuff on the citizen
		if (this.isAlive()){
			// Crouching takes priority, so the figure cannot run or jump while crouched.
			if (this.isCrouching){
				this.crouch();
			} else {
				if (this.isRunning == 1){
					this.run(LEFT);
				} else if (this.isRunning == 2){
					this.run(RIGHT);
				}
				
				if (this.isJumping){
					this.jump();
				}
			}
		}
		
		// update the wait time between shots
		if(!canShoot){
			timeSinceLastShot += delta;
			if(timeSinceLastShot >= TIME_BETWEEN_SHOTS){
				// Resets to 0 instead of carrying over the extra time, so each shot waits at least
				// TIME_BETWEEN_SHOTS.
				timeSinceLastShot = 0;
				canShoot = true;
			}
		}
	}
	
	public void run(Boolean direction){
		if (direction == LEFT){
			if (this.facingDirection == RIGHT){
				this.facingDirection = LEFT;
			}
		} else if (direction == RIGHT){
			if (this.facingDirection == LEFT){
				this.facingDirection = RIGHT;
			}
		}


		// The legs swing in opposite directions 10 degrees per frame; direction flips once the
		// left leg reaches 60 degrees forward or -45 back.
		if (this.leftLegUp){
			leftLegUpper.rotate(10);
			rightLegUpper.rotate(-10);
			if (leftLegUpper.getGlobalRotation() >= 60){
				this.leftLegUp = false;
			} 
			leftArmUpper.rotate(10);
			// leftArmUp is tested against the leg angle, not the arm's, and is never read here.
			if (leftLegUpper.getGlobalRotation() >= 60){
				this.leftArmUp = false;
			} 
		} else if (!this.leftLegUp){
			leftLegUpper.rotate(-10);
			rightLegUpper.rotate(10);
			if (leftLegUpper.getGlobalRotation() <= -45){
				this.leftLegUp = true;
			} 
			leftArmUpper.rotate(-10);
			if (leftLegUpper.getGlobalRotation() <= -60){
				this.leftArmUp = true;
			} 
		} 
		if (this.facingDirection == RIGHT){
			// Movement stops once the torso is 7.7 units from the centre, so the player stays
			// inside the play area.
			if (this.torso.getGlobalPosition()[0] < 7.7){
				this.translate(RUN_SPEED, 0);
			}
		} else if (this.facingDirection == LEFT){
			if (this.torso.getGlobalPosition()[0] > -7.7){
				this.translate(-RUN_SPEED, 0);
			}
		}
		
	}
	
	/**
	 * Shoot a bullet from the gun exit point, if alive and
	 * enough time has passed since the last shot
	 */
	public void shoot(){
		// shoot only if alive, and of course if its allowed
		if (myLives > 0 && canShoot){
			bullet = new Bullet(ROOT, BLACK, 0, 0);
			// The bullet is a root object, so its position is copied once from the muzzle's global
			// position and it does not move with the player afterwards.
			bullet.translate(gunExitPoint.getGlobalPosition()[0], gunExitPoint.getGlobalPosition()[1]);
			
			// send this bullet to the gg to handle
			TalroLiaGameEngine.addBullet(bullet);
			
			// we can't shoot anymore
			canShoot = false;
		}
	}
	
	public void jump(){
		if (!this.jumpDirection){
			this.translate(0, JUMP_SPEED);
			// Rises JUMP_SPEED per frame until the torso is at height 2.0, then starts falling.
			if (this.torso.getGlobalPosition()[1] >= 2.0) {
				this.jumpDirection = true;
			}
		} else {
			{
				this.translate(0, -JUMP_SPEED);
				// The jump ends at torso height 1.0, so a jump that starts lower ends at 1.0.
				if (this.torso.getGlobalPosition()[1] <= 1.0){
					this.isJumping = false;
					this.jumpDirection = false;
				} 
			}
		}
	}
	
	/**
	 * Returns the head
	 * @return
	 */
	public CircularGameObject getHead(){
		return head;
	}
	
	/**
	 * Put the person in t position
	 */
	public void setTPose(){
		// setRotation sets the angle absolutely, which clears swings added by run and crouch.
		rightLegUpper.setRotation(-45);
		rightLegLower.setRotation(0);
		leftLegUpper.setRotation(45);
		leftLegLower.setRotation(0);
		
		rightArmUpper.setRotation(-45);
		rightArmLower.setRotation(0);
		leftArmUpper.setRotation(45);
		leftArmLower.setRotation(0);
		
		gun.setRotation(-90);
	}
	
	public void crouch(){
		if (this.facingDirection == RIGHT){
			leftLegUpper.setRotation(20);
			leftLegLower.setRotation(-90);
			rightLegUpper.setRotation(115);
			rightLegLower.setRotation(-110);
		} else if (this.facingDirection == LEFT){
			leftLegUpper.setRotation(-115);
			leftLegLower.setRotation(110);
			rightLegUpper.setRotation(-20);
			rightLegLower.setRotation(90);
		}
	}
	
	public void setOrientation(){
		// Starts from the T-pose so the facing offsets below are not added on top of earlier ones.
		this.setTPose();
		if (this.facingDirection == LEFT){
			rightLegLower.rotate(70);
			leftLegLower.rotate(70);
			rightArmUpper.rotate(-60);
			rightArmLower.rotate(-80);
			leftArmLower.rotate(-80);
		} else if (this.facingDirection == RIGHT){
			rightLegLower.rotate(-70);
			leftLegUpper.rotate(5);
			leftLegLower.rotate(-70);
			rightArmUpper.rotate(140);
			rightArmLower.rotate(80);
			leftArmLower.rotate(80);
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
		// KeyEvent.getKeyCode is VK_UNDEFINED in keyTyped events, so this case never matches.
		switch (e.getKeyCode()) {
			case KeyEvent.VK_SPACE:
				break;
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		
		switch (e.getKeyCode()) {
			case KeyEvent.VK_UP:
				this.isJumping = true;
				break;
			case KeyEvent.VK_DOWN:
				if (myLives > 0) {
					this.isCrouching = true;
					// Lowers the figure to 0.6 for the crouch; releasing the key sets it back to
					// 0.9.
					this.setPosition(this.getGlobalPosition()[0], 0.6);
				}
				break;
			case KeyEvent.VK_LEFT:
				this.isRunning = 1;
				if (this.facingDirection == RIGHT && myLives > 0){
					this.facingDirection = LEFT;
					// Flipping the gun's y values mirrors it top to bottom; the exit point's y is
					// flipped to match so the muzzle stays inside the barrel.
					this.gun.invertObjectY();
					this.gunExitPoint.setPosition(2.5, -.5);
					this.setOrientation();
				}
				break;
			case KeyEvent.VK_RIGHT:
				this.isRunning = 2;
				if (this.facingDirection == LEFT && myLives > 0){
					this.facingDirection = RIGHT;
					this.gun.invertObjectY();
					this.gunExitPoint.setPosition(2.5, 0.5);
					this.setOrientation();
				}
				break;
			case KeyEvent.VK_SPACE:
				this.shoot();
				break;
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_DOWN:
				this.isCrouching = false;
				if (myLives > 0){
					this.setPosition(this.getGlobalPosition()[0], 0.9);
					// back at standing height, so a jump that was falling is over
					if (this.jumpDirection){
						this.isJumping = false;
						this.jumpDirection = false;
					}
					this.setOrientation();
				}
				break;
			case KeyEvent.VK_LEFT:
				// Releasing LEFT does not stop a run to the right that started after LEFT was
				// pressed.
				if (this.isRunning != 2){ this.isRunning = 0; }
				break;
			case KeyEvent.VK_RIGHT:
				if (this.isRunning != 1){ this.isRunning = 0; }
				break;
		}
	}

}
