package hunter;

class LevelScreen extends Actor {

    public LevelScreen(Sprite sprite) {
        this.sprite = sprite;
    }

    public void setup(GameScreen screen) {
        enter(screen);
        frameCount = 5;
        rising = 1;
        speedY = 1;
        pos.posX = 0;
        pos.posY = 0;
        // The sprite sheet holds five frames side by side, so one frame is a fifth of the image
        // width.
        frameW = sprite.getWidth() / frameCount;
        halfH = sprite.getHeight() / 2;
        score = 25;
    }

    /* Relaunches from the bottom once the body box has left the target box */
    public void spawn() {
        updateBoxes();
        // Relaunches only when neither corner of the body box lies in the target box, so a visible
        // chicken is never relaunched.
        if (!screen.contains(bodyBox.bottomRight, target) && !screen.contains(bodyBox.topLeft, target)) {
            movingRight = screen.randomInt(0, 1);
            if (movingRight != 1) {
                movingLeft = 1;
            } else {
                movingLeft = 0;
            }
            falling = 0;
            rising = 1;
            // Launches upward from the bottom edge at speed 6, slowing by 1 each step.
            speedY = 6;
            accelY = -1;
            frame = 0;
            hit = false;
            dead = false;
            time = 0;
            combo = 0;
            labelShown = false;
            speedX = screen.randomInt(2, 4);
            // Keeps the 20-pixel margin at each side so the launch is not at the screen edge.
            pos.posX = screen.randomInt(20, screen.width - 20);
            pos.posY = screen.height;
        }
    }

    public void resetState() {
        movingLeft = 0;
        movingRight = 0;
        rising = 0;
        falling = 1;
        speedX = 0;
        speedY = 5;
        accelY = 0;
    }
}
