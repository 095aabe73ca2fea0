/*
 * Example of the library: enrolls a person from a left and a right eye image, identifies them,
 * deletes them, identifies again and prints the servers' state.
 * Usage: RalnobexExample encoderUrl matcherUrl left.bmp right.bmp
 */
package example;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import commons.util.IDGenerator;
import ralnobex.DeleteRequest;
import ralnobex.DeleteResponse;
import ralnobex.EncoderState;
import ralnobex.EnrollRequest;
import ralnobex.IdentifyRequest;
import ralnobex.IdentifyResponse;
import ralnobex.MatcherState;
import ralnobex.RalnobexDataFormat;
import ralnobex.RalnobexEngine;
import ralnobex.RalnobexEngineImpl1;
import ralnobex.RalnobexEngineServerState;

public class RalnobexExample {
	/**
	 * Arguments are read by position without a length check: the first two become the single
	 * encoder and matcher addresses, the last two are image paths, and fewer than four arguments
	 * ends in ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) throws Exception {
		RalnobexEngine engine = new RalnobexEngineImpl1(new String[] {args[0]}, new String[] {args[1]});
		byte[] left = Files.readAllBytes(Paths.get(args[2]));
		byte[] right = Files.readAllBytes(Paths.get(args[3]));

		EnrollRequest enroll = new EnrollRequest();
		// The generated id stays on the enroll request and is read back to build the delete
		// request, so both calls name the same subject.
		enroll.setGuid(IDGenerator.getUniqueIDString());
		enroll.setLeftEye(left);
		enroll.setRightEye(right);
		enroll.setImageType(RalnobexDataFormat.IMAGE_BMP);
		// print takes the enroll result, so engine.enroll answers with an IdentifyResponse and is
		// printed with the same fields as an identification.
		print("Enroll " + enroll.getGuid(), engine.enroll(enroll));

		IdentifyRequest identify = new IdentifyRequest();
		// The identify request reuses the byte arrays just enrolled. The same request object is
		// sent again after the delete, so the second result can be compared with the first to see
		// what the deletion changed.
		identify.setLeftEye(left);
		identify.setRightEye(right);
		identify.setImageType(RalnobexDataFormat.IMAGE_BMP);
		print("Identify", engine.identify(identify));

		DeleteRequest delete = new DeleteRequest();
		delete.setGuid(enroll.getGuid());
		DeleteResponse deleted = engine.delete(delete);
		System.out.println("Delete: success=" + deleted.isOperationSuccess() + " message=" + deleted.getMessage());

		print("Identify after delete", engine.identify(identify));

		RalnobexEngineServerState state = engine.getServerState(true);
		for (EncoderState encoder : state.getEncoderState()) {
			// An entry without a server state prints state=null instead of being dereferenced. The
			// matcher loop below leaves out the state and subject count entirely in that case.
			System.out.println("Encoder " + encoder.getUrl() + " live=" + encoder.isLive() + " state="
					+ (encoder.getServerState() != null ? encoder.getServerState().getState() : null));
		}
		for (MatcherState matcher : state.getMatcherState()) {
			System.out.println("Matcher " + matcher.getUrl() + " live=" + matcher.isLive() + (matcher.getServerState() != null
					? " state=" + matcher.getServerState().getState() + " subjects=" + matcher.getServerState().getEnrollSubjectCounter()
					: ""));
		}
	}

	private static void print(String label, IdentifyResponse response) {
		// Arrays.toString prints null for a missing guid array, while the consolidated guids are
		// joined through their own toString.
		System.out.println(label + ": success=" + response.isOperationSuccess() + " message=" + response.getMessage()
				+ " matchFound=" + response.isMatchFound() + " left=" + Arrays.toString(response.getLeftEyeMatchGuids())
				+ " right=" + Arrays.toString(response.getRightEyeMatchGuids())
				+ " consolidated=" + response.getConsolidatedMatchGuids());
	}
}
