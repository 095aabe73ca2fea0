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
	 * A dark pupil of radius 30 in the middle, an iris to radius 80 whose texture of 4-pixel blocks
	 * comes from the seed, and a light sclera around it.
	 */
	public static BufferedImage draw(long seed, int width, int height) {
		Random random = new Random(seed);
		int[] texture = new int[(width / 4 + 1) * (height / 4 + 1)];
		for (int i = 0; i < texture.length; i++) {
			texture[i] = 120 + random.nextInt(100);
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				double radius = Math.hypot(x - width / 2, y - height / 2);
				int grey = radius < 30 ? 20 : radius < 80 ? texture[(y / 4) * (width / 4 + 1) + x / 4] : 230;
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
