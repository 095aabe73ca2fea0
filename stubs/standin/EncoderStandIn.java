/*
 * STAND-IN: this class stands in for the real iris encoder server, an outside product that cannot
 * be had here. It decodes the eye image, finds the pupil and iris edges in its grey levels, and
 * derives the template from the ring between them and the image statistics from its pixels.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import external.ralnobex32.build42.SMEncoderWebService.EncodeDualIris;
import external.ralnobex32.build42.SMEncoderWebService.EncodeDualIrisResponse;
import external.ralnobex32.build42.SMEncoderWebService.EncodeIris;
import external.ralnobex32.build42.SMEncoderWebService.EncodeIrisResponse;
import external.ralnobex32.build42.SMEncoderWebService.EncoderState;
import external.ralnobex32.build42.SMEncoderWebService.EncoderSuccessCode;
import external.ralnobex32.build42.SMEncoderWebService.GetServerState;
import external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse;
import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;
import external.ralnobex32.build42.SMEncoderWebService.IrisDataFormat;
import external.ralnobex32.build42.SMEncoderWebService.IrisImageInfo;
import external.ralnobex32.build42.SMEncoderWebService.IrisImageQualityStatus;
import external.ralnobex32.build42.SMEncoderWebService.OneToOneMatchInfo;
import external.ralnobex32.build42.SMEncoderWebService._IrisData;

public class EncoderStandIn {
	static final int LONGCODE_BITS = 2048;
	static final int SHORTCODE_BITS = 512;
	private static final int RINGS = 8;
	private static final int SECTORS = 96;
	/**
	 * Each template bit compares the mean grey of two cells of the iris ring, unwrapped into RINGS
	 * rings of SECTORS sectors between the pupil and the iris edge. The pairs are fixed, so the same
	 * image always gives the same template, and a short code is the start of the long one.
	 */
	private static final int[][] CELL_PAIRS = new int[LONGCODE_BITS][2];
	static {
		Random random = new Random(20241216L);
		for (int[] pair : CELL_PAIRS) {
			pair[0] = random.nextInt(RINGS * SECTORS);
			do {
				pair[1] = random.nextInt(RINGS * SECTORS);
			} while (pair[1] == pair[0]);
		}
	}

	public GetServerStateResponse getServerState(GetServerState request) {
		GetServerStateResponse response = new GetServerStateResponse();
		response.set_return(EncoderSuccessCode.ENCODER_SUCCESS);
		response.setState(EncoderState.ENCODER_STATE_READY);
		return response;
	}

	public EncodeIrisResponse encodeIris(EncodeIris request) {
		EncodeIrisResponse response = new EncodeIrisResponse();
		Encoded eye = encode(request.getIrisBlob1(), request.getTemplateFormat());
		response.set_return(eye.code);
		response.setIrisTemplate(eye.template);
		response.setImageStats(eye.stats);
		response.setLocalizedImage(eye.localizedImage);
		return response;
	}

	/** Both eyes must decode; otherwise the failing eye's code is returned and no template. */
	public EncodeDualIrisResponse encodeDualIris(EncodeDualIris request) {
		EncodeDualIrisResponse response = new EncodeDualIrisResponse();
		Encoded left = encode(request.getIrisBlob1(), request.getTemplateFormat());
		Encoded right = encode(request.getIrisBlob2(), request.getTemplateFormat());
		response.set_return(left.code != EncoderSuccessCode.ENCODER_SUCCESS ? left.code : right.code);
		if (response.get_return() == EncoderSuccessCode.ENCODER_SUCCESS) {
			response.setIrisTemplate1(left.template);
			response.setImageStats1(left.stats);
			response.setLocalizedImage1(left.localizedImage);
			response.setIrisTemplate2(right.template);
			response.setImageStats2(right.stats);
			response.setLocalizedImage2(right.localizedImage);
		}
		return response;
	}

	public GetVersionInfoResponse getVersionInfo(GetVersionInfo request) {
		GetVersionInfoResponse response = new GetVersionInfoResponse();
		response.setSuccessCode(EncoderSuccessCode.ENCODER_SUCCESS);
		response.setVersion("1.0");
		response.setBuild("stand-in");
		return response;
	}

	public Match1To1Response match1To1(Match1To1 request) {
		Match1To1Response response = new Match1To1Response();
		if (!isTemplate(request.getTemplateA()) || !isTemplate(request.getTemplateB())) {
			response.setSuccessCode(EncoderSuccessCode.ENCODER_INVALID_PARAMETER);
			return response;
		}
		int[] bits = compare(request.getTemplateA(), request.getTemplateB());
		OneToOneMatchInfo info = new OneToOneMatchInfo();
		info.setBitsCompared(bits[0]);
		info.setBitsMismatched(bits[1]);
		info.setHammingDistance((float) bits[1] / bits[0]);
		response.setSuccessCode(EncoderSuccessCode.ENCODER_SUCCESS);
		response.setInfo(info);
		return response;
	}

	static boolean isTemplate(byte[] template) {
		return template != null && template.length * 8 >= SHORTCODE_BITS;
	}

	/** {bits compared, bits that differ} over the length the two templates share. */
	static int[] compare(byte[] a, byte[] b) {
		int length = Math.min(a.length, b.length);
		int mismatched = 0;
		for (int i = 0; i < length; i++) {
			mismatched += Integer.bitCount((a[i] ^ b[i]) & 0xff);
		}
		return new int[] {length * 8, mismatched};
	}

	private static class Encoded {
		EncoderSuccessCode code;
		byte[] template;
		IrisImageInfo stats;
		byte[] localizedImage;
	}

	private static Encoded encode(_IrisData blob, IrisCodeFormat format) {
		Encoded encoded = new Encoded();
		if (blob == null || blob.getData() == null) {
			encoded.code = EncoderSuccessCode.ENCODER_INVALID_PARAMETER;
			return encoded;
		}
		int[][] grey = decode(blob.getData(), blob.getDataFormat());
		if (grey == null) {
			encoded.code = EncoderSuccessCode.ENCODER_INVALID_IMAGE;
			return encoded;
		}
		Eye eye = new Eye(grey);
		encoded.code = EncoderSuccessCode.ENCODER_SUCCESS;
		encoded.template = eye.template(IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE.equals(format) ? SHORTCODE_BITS : LONGCODE_BITS);
		encoded.stats = eye.stats(blob, encoded.template.length * 8);
		encoded.localizedImage = eye.localized();
		return encoded;
	}

	/** Grey levels [row][column], or null for bytes that are not an image of the given format. */
	private static int[][] decode(byte[] data, IrisDataFormat format) {
		if (IrisDataFormat.IMAGE_RAW_640x480.equals(format)) {
			if (data.length != 640 * 480) {
				return null;
			}
			int[][] grey = new int[480][640];
			for (int i = 0; i < data.length; i++) {
				grey[i / 640][i % 640] = data[i] & 0xff;
			}
			return grey;
		}
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(data));
		}
		catch (Exception e) {
			return null;
		}
		if (image == null || image.getWidth() < 2 * RINGS || image.getHeight() < 2 * RINGS) {
			return null;
		}
		int[][] grey = new int[image.getHeight()][image.getWidth()];
		for (int y = 0; y < grey.length; y++) {
			for (int x = 0; x < grey[y].length; x++) {
				int rgb = image.getRGB(x, y);
				// getRGB would brighten the samples of a grey image as if they were linear light.
				grey[y][x] = image.getType() == BufferedImage.TYPE_BYTE_GRAY ? image.getRaster().getSample(x, y, 0) : (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
			}
		}
		return grey;
	}

	/**
	 * An eye found in grey levels: the centre is that of the pixels near the darkest level; on circles
	 * around it, the pupil edge is where the mean grey first rises above halfway between the darkest
	 * level and the image mean, the iris edge where it steps up most beyond the pupil.
	 */
	private static class Eye {
		final int[][] grey;
		final int width, height;
		int mean, focus, pupilRadius, irisRadius;
		double centerX, centerY;

		Eye(int[][] grey) {
			this.grey = grey;
			height = grey.length;
			width = grey[0].length;
			long sum = 0, gradient = 0;
			int darkest = 255;
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					sum += grey[y][x];
					darkest = Math.min(darkest, grey[y][x]);
					gradient += x > 0 ? Math.abs(grey[y][x] - grey[y][x - 1]) : 0;
				}
			}
			mean = (int) (sum / (width * height));
			// Mean grey step between neighbours, in hundredths.
			focus = (int) (100 * gradient / (height * (width - 1)));
			int threshold = (darkest + mean) / 2, near = darkest + (threshold - darkest) / 4;
			// The second pass counts only pixels within 1.5 radii of the first centre, so that dark
			// iris texture pulls the centre less.
			centerX = width / 2;
			centerY = height / 2;
			long reach = (long) width * width + (long) height * height;
			for (int pass = 0; pass < 2; pass++) {
				long count = 0, sumX = 0, sumY = 0;
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						if (grey[y][x] <= near && (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY) <= reach) {
							count++;
							sumX += x;
							sumY += y;
						}
					}
				}
				if (count > 0) {
					centerX = (double) sumX / count;
					centerY = (double) sumY / count;
					reach = (long) (2.25 * count / Math.PI) + 1;
				}
			}
			int maxRadius = Math.min(width, height) / 2;
			float[] circle = new float[maxRadius + 1];
			for (int radius = 0; radius <= maxRadius; radius++) {
				int points = Math.max(8, (int) (2 * Math.PI * radius)), circleSum = 0;
				for (int i = 0; i < points; i++) {
					circleSum += at(centerX + radius * Math.cos(2 * Math.PI * i / points), centerY + radius * Math.sin(2 * Math.PI * i / points));
				}
				circle[radius] = (float) circleSum / points;
			}
			pupilRadius = 1;
			while (pupilRadius < maxRadius / 2 && circle[pupilRadius] <= threshold) {
				pupilRadius++;
			}
			irisRadius = Math.min(maxRadius, pupilRadius + RINGS);
			float step = 0;
			for (int radius = pupilRadius + RINGS; radius < maxRadius; radius++) {
				if (circle[radius + 1] - circle[radius - 1] > step) {
					step = circle[radius + 1] - circle[radius - 1];
					irisRadius = radius;
				}
			}
		}

		/** Grey level at a point, clamped to the image. */
		int at(double x, double y) {
			return grey[Math.max(0, Math.min(height - 1, (int) Math.round(y)))][Math.max(0, Math.min(width - 1, (int) Math.round(x)))];
		}

		byte[] template(int bits) {
			float[] cells = new float[RINGS * SECTORS];
			for (int ring = 0; ring < RINGS; ring++) {
				float ringMean = 0;
				for (int sector = 0; sector < SECTORS; sector++) {
					int sum = 0;
					for (int i = 0; i < 9; i++) {
						double radius = pupilRadius + (irisRadius - pupilRadius) * (ring + (1 + i / 3) / 4.0) / RINGS;
						double angle = 2 * Math.PI * (sector + (1 + i % 3) / 4.0) / SECTORS;
						sum += at(centerX + radius * Math.cos(angle), centerY + radius * Math.sin(angle));
					}
					cells[ring * SECTORS + sector] = sum / 9f;
					ringMean += sum / 9f / SECTORS;
				}
				for (int sector = 0; sector < SECTORS; sector++) {
					cells[ring * SECTORS + sector] -= ringMean;
				}
			}
			byte[] template = new byte[bits / 8];
			for (int i = 0; i < bits; i++) {
				if (cells[CELL_PAIRS[i][0]] > cells[CELL_PAIRS[i][1]]) {
					template[i / 8] |= (byte) (0x80 >>> (i % 8));
				}
			}
			return template;
		}

		IrisImageInfo stats(_IrisData blob, int validBits) {
			long irisCount = 0, irisSum = 0, irisSquares = 0, outsideCount = 0, outsideSum = 0, visible = 0, pupilSum = 0;
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					double distance = (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY);
					if (distance > (long) irisRadius * irisRadius) {
						outsideCount++;
						outsideSum += grey[y][x];
					}
					else {
						visible++;
						if (distance > (long) pupilRadius * pupilRadius) {
							irisCount++;
							irisSum += grey[y][x];
							irisSquares += (long) grey[y][x] * grey[y][x];
						}
						else {
							pupilSum += grey[y][x];
						}
					}
				}
			}
			float irisMean = irisCount > 0 ? (float) irisSum / irisCount : mean;
			float outsideMean = outsideCount > 0 ? (float) outsideSum / outsideCount : mean;
			float pupilMean = visible > irisCount ? (float) pupilSum / (visible - irisCount) : mean;
			IrisImageInfo stats = new IrisImageInfo();
			stats.setVersion(1);
			// A flat image has no texture to encode.
			stats.setImageQualityStatus(focus > 0 ? IrisImageQualityStatus.IRIS_IMAGE_QUALITY_SUCCESS
					: IrisImageQualityStatus.IRIS_IMAGE_QUALITY_INSUFFICIENT_FOCUS);
			stats.setIrisAverageIntensity(mean);
			stats.setFocusValue(focus);
			stats.setPupilCenterX((int) Math.round(centerX));
			stats.setPupilCenterY((int) Math.round(centerY));
			stats.setPupilRadius(pupilRadius);
			stats.setIrisCenterX((int) Math.round(centerX));
			stats.setIrisCenterY((int) Math.round(centerY));
			stats.setIrisRadius(irisRadius);
			stats.setIrisPercentVisible((int) Math.min(100, Math.round(100 * visible / (Math.PI * irisRadius * irisRadius))));
			stats.setIrisValidBits(validBits);
			stats.setIrisPupilContrast((irisMean - pupilMean) / 255f);
			stats.setIrisScleraContrast((outsideMean - irisMean) / 255f);
			stats.setIrisTextureEnergy(irisCount > 0 ? (irisSquares / (float) irisCount - irisMean * irisMean) / (255f * 255f) : 0f);
			stats.setIrisQualityScore(Math.min(100f, focus / 100f));
			stats.setBestImageIndex(0);
			stats.setBestImageStart(0);
			stats.setBestImageLength(blob.getData().length);
			stats.setImageEyeType(blob.getWhichEye());
			stats.setEncodingEyeType(blob.getWhichEye());
			return stats;
		}

		/** The square around the iris, one grey byte per pixel. */
		byte[] localized() {
			int left = Math.max(0, (int) centerX - irisRadius), top = Math.max(0, (int) centerY - irisRadius);
			int right = Math.min(width, (int) centerX + irisRadius), bottom = Math.min(height, (int) centerY + irisRadius);
			byte[] localized = new byte[(right - left) * (bottom - top)];
			for (int y = top, i = 0; y < bottom; y++) {
				for (int x = left; x < right; x++) {
					localized[i++] = (byte) grey[y][x];
				}
			}
			return localized;
		}
	}

	/** Request and response elements of the two holder-form operations. */
	public static class GetVersionInfo {
	}

	public static class GetVersionInfoResponse {
		private EncoderSuccessCode successCode;
		private String version;
		private String build;

		public EncoderSuccessCode getSuccessCode() {
			return successCode;
		}

		public void setSuccessCode(EncoderSuccessCode successCode) {
			this.successCode = successCode;
		}

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public String getBuild() {
			return build;
		}

		public void setBuild(String build) {
			this.build = build;
		}
	}

	public static class Match1To1 {
		private byte[] templateA;
		private byte[] templateB;

		public byte[] getTemplateA() {
			return templateA;
		}

		public void setTemplateA(byte[] templateA) {
			this.templateA = templateA;
		}

		public byte[] getTemplateB() {
			return templateB;
		}

		public void setTemplateB(byte[] templateB) {
			this.templateB = templateB;
		}
	}

	public static class Match1To1Response {
		private EncoderSuccessCode successCode;
		private OneToOneMatchInfo info;

		public EncoderSuccessCode getSuccessCode() {
			return successCode;
		}

		public void setSuccessCode(EncoderSuccessCode successCode) {
			this.successCode = successCode;
		}

		public OneToOneMatchInfo getInfo() {
			return info;
		}

		public void setInfo(OneToOneMatchInfo info) {
			this.info = info;
		}
	}
}
