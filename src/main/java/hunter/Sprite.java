package hunter;

import java.io.IOException;

import javax.microedition.lcdui.Image;

class Sprite {

    /** The image that is drawn as the sprite. */
    public Image image = null;
    
    /**
     * Prepares the Sprite.
     * @param path the path to resource containing the sprite image
     * @return 0 on success, or -1 if failed.
     */
    public int load(String path) {
        // On failure, image stays as it was (null if unset), and getWidth and getHeight will then
        // throw.
        try {
            image = Image.createImage(path);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Releases the image assigned to the Sprite. */
    public void release() {
        image = null;
    }

    /**
     * Returns the width of the Sprite.
     * @return width of the image
     */
    public int getWidth() {
        return image.getWidth();
    }
    
    /**
     * Returns the height of the Sprite.
     * @return height of the image
     */
    public int getHeight() {
        return image.getHeight();
    }
}
