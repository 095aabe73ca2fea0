/*
 * STAND-IN helper: draws synthetic eye images for the stand-in encoder, since no camera or real eye
 * images can be had here. Usage: EyeImage file.bmp ... writes one BMP per file; the same file name
 * always gives the same eye, different names different eyes.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

public class EyeImage {
	public static final int WIDTH = 320;
	public static final int HEIGHT = 240;

	/**
	 * A dark pupil of radius 30 up to 20 pixels off the middle, an iris of 2 to 3 pupil radii whose
	 * texture of 4-pixel blocks reaches from near the pupil's grey to near the sclera's, and a light
	 * sclera around it; the texture, the pupil's position and the iris's size come from the seed.
	 */
	public static BufferedImage draw(long seed, int width, int height) {
		Random random = new Random(seed);
		int[] texture = new int[(width / 4 + 1) * (height / 4 + 1)];
		for (int i = 0; i < texture.length; i++) {
			texture[i] = 50 + random.nextInt(170);
		}
		int centerX = width / 2 + random.nextInt(41) - 20, centerY = height / 2 + random.nextInt(41) - 20;
		double irisRadius = 30 * (2 + random.nextDouble());
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				double radius = Math.hypot(x - centerX, y - centerY);
				int grey = radius < 30 ? 20 : radius < irisRadius ? texture[(y / 4) * (width / 4 + 1) + x / 4] : 230;
				image.getRaster().setSample(x, y, 0, grey);
			}
		}
		return image;
	}

	public static byte[] bmp(long seed) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(draw(seed, WIDTH, HEIGHT), "bmp", out);
		return out.toByteArray();
	}

	/** The same kind of eye as 640x480 grey bytes, row by row (IMAGE_RAW_640x480). */
	public static byte[] raw640x480(long seed) {
		BufferedImage image = draw(seed, 640, 480);
		byte[] raw = new byte[640 * 480];
		image.getRaster().getDataElements(0, 0, 640, 480, raw);
		return raw;
	}

	public static void main(String[] files) throws Exception {
		for (String file : files) {
			ImageIO.write(draw(new File(file).getName().hashCode(), WIDTH, HEIGHT), "bmp", new File(file));
			System.out.println(file);
		}
	}
}
