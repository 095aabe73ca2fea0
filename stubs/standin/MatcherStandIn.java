/*
 * STAND-IN: this class stands in for the real iris matcher server, an outside product that cannot
 * be had here. It keeps the enrolled subjects in memory and matches templates by Hamming distance.
 */
package standin;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.types.UnsignedByte;

import external.ralnobex32.build42.SMIrisWebService.DeleteSubject;
import external.ralnobex32.build42.SMIrisWebService.DeleteSubjectResponse;
import external.ralnobex32.build42.SMIrisWebService.EnrollMode;
import external.ralnobex32.build42.SMIrisWebService.EnrollSubject;
import external.ralnobex32.build42.SMIrisWebService.EnrollSubjectResponse;
import external.ralnobex32.build42.SMIrisWebService.EyeType;
import external.ralnobex32.build42.SMIrisWebService.GetPerformanceMetrics;
import external.ralnobex32.build42.SMIrisWebService.GetPerformanceMetricsResponse;
import external.ralnobex32.build42.SMIrisWebService.GetServerState;
import external.ralnobex32.build42.SMIrisWebService.GetServerStateResponse;
import external.ralnobex32.build42.SMIrisWebService.IrisMatchResult;
import external.ralnobex32.build42.SMIrisWebService.IsXRefIDUnique;
import external.ralnobex32.build42.SMIrisWebService.IsXRefIDUniqueResponse;
import external.ralnobex32.build42.SMIrisWebService.NodeInformation;
import external.ralnobex32.build42.SMIrisWebService.RecognizeMode;
import external.ralnobex32.build42.SMIrisWebService.RecognizeSubject;
import external.ralnobex32.build42.SMIrisWebService.RecognizeSubjectResponse;
import external.ralnobex32.build42.SMIrisWebService.ServerState;
import external.ralnobex32.build42.SMIrisWebService.SuccessCode;
import external.ralnobex32.build42.SMIrisWebService._IrisData;

public class MatcherStandIn {
	/** Two templates of the same eye differ in fewer than this share of their bits. */
	static final float MATCH_THRESHOLD = 0.32f;
	static final int SUBJECT_LIMIT = 100000;
	private static final int EYE_LEFT = 1;
	private static final int EYE_RIGHT = 2;

	private static class Subject {
		byte[] xRefId;
		long recordNumber;
		byte[][] templates = new byte[3][]; // by EYE_LEFT / EYE_RIGHT
	}

	/** Enrolled subjects by XRefID in hexadecimal, in enrollment order. */
	private final Map<String, Subject> subjects = new LinkedHashMap<String, Subject>();
	private long nextRecordNumber = 1;
	private int enrolledTemplates;

	public synchronized GetServerStateResponse getServerState(GetServerState request) {
		GetServerStateResponse response = new GetServerStateResponse();
		response.set_return(SuccessCode.SUCCESS);
		response.setState(ServerState.READY);
		response.setEnrollSubjectLimit(SUBJECT_LIMIT);
		response.setEnrollEncodeLimit(2 * SUBJECT_LIMIT);
		response.setEnrollSubjectCounter(subjects.size());
		response.setEnrollEncodeCounter(enrolledTemplates);
		return response;
	}

	public GetPerformanceMetricsResponse getPerformanceMetrics(GetPerformanceMetrics request) {
		NodeInformation node = new NodeInformation();
		node.setNodeIP(InetAddress.getLoopbackAddress().getHostAddress());
		node.setNodeNumber(1);
		node.setVersion("1.0");
		try {
			node.setNodeName(InetAddress.getLocalHost().getHostName());
		}
		catch (Exception e) {
			node.setNodeName(InetAddress.getLoopbackAddress().getHostName());
		}
		GetPerformanceMetricsResponse response = new GetPerformanceMetricsResponse();
		response.set_return(SuccessCode.SUCCESS);
		response.setNodeInfo(new NodeInformation[] {node});
		return response;
	}

	public synchronized IsXRefIDUniqueResponse isXRefIDUnique(IsXRefIDUnique request) {
		IsXRefIDUniqueResponse response = new IsXRefIDUniqueResponse();
		response.set_return(subjects.containsKey(key(request.getXRefID())) ? SuccessCode.DUPLICATE_XREFID : SuccessCode.SUCCESS);
		return response;
	}

	/** Best match or top N per eye; SUBJECT_NOT_RECOGNIZED when neither eye matches anyone. */
	public synchronized RecognizeSubjectResponse recognizeSubject(RecognizeSubject request) {
		RecognizeSubjectResponse response = new RecognizeSubjectResponse();
		byte[] left = template(request.getIrisBlob1());
		byte[] right = template(request.getIrisBlob2());
		if (left == null && right == null) {
			response.set_return(SuccessCode.POOR_IMAGE_QUALITY);
			return response;
		}
		int limit = RecognizeMode.RECOG_MODE_BEST_MATCH.equals(request.getMode()) ? 1 : request.getMaxMatchResults();
		response.setMatchResults1(search(left, EYE_LEFT, limit));
		response.setMatchResults2(search(right, EYE_RIGHT, limit));
		response.set_return(response.getMatchResults1() == null && response.getMatchResults2() == null
				? SuccessCode.SUBJECT_NOT_RECOGNIZED : SuccessCode.SUCCESS);
		return response;
	}

	/**
	 * ENROLL_MODE_ALWAYS stores the templates under the XRefID whatever is enrolled already.
	 * ENROLL_MODE_FAIL_IF_EXISTS refuses a known XRefID, two eyes that match each other, and eyes
	 * that match an enrolled subject, answering the matches for the last.
	 */
	public synchronized EnrollSubjectResponse enrollSubject(EnrollSubject request) {
		EnrollSubjectResponse response = new EnrollSubjectResponse();
		byte[] left = template(request.getIrisBlob1());
		byte[] right = template(request.getIrisBlob2());
		if (request.getXRefID() == null || (left == null && right == null)) {
			response.set_return(SuccessCode.POOR_IMAGE_QUALITY);
			return response;
		}
		String key = key(request.getXRefID());
		if (EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS.equals(request.getMode())) {
			if (subjects.containsKey(key)) {
				response.set_return(SuccessCode.DUPLICATE_XREFID);
				return response;
			}
			if (left != null && right != null && distance(left, right) < MATCH_THRESHOLD) {
				response.set_return(SuccessCode.LEFT_EYE_MATCHES_RIGHT_EYE);
				return response;
			}
			response.setMatchResults1(search(left, EYE_LEFT, request.getMaxMatchResults()));
			response.setMatchResults2(search(right, EYE_RIGHT, request.getMaxMatchResults()));
			if (response.getMatchResults1() != null || response.getMatchResults2() != null) {
				response.set_return(response.getMatchResults2() == null ? SuccessCode.LEFT_EYE_ALREADY_ENROLLED
						: response.getMatchResults1() == null ? SuccessCode.RIGHT_EYE_ALREADY_ENROLLED
						: SuccessCode.SUBJECT_ALREADY_ENROLLED);
				return response;
			}
		}
		remove(key);
		Subject subject = new Subject();
		subject.xRefId = request.getXRefID();
		subject.recordNumber = nextRecordNumber++;
		subject.templates[EYE_LEFT] = left;
		subject.templates[EYE_RIGHT] = right;
		subjects.put(key, subject);
		enrolledTemplates += (left != null ? 1 : 0) + (right != null ? 1 : 0);
		response.set_return(SuccessCode.SUCCESS);
		return response;
	}

	public synchronized DeleteSubjectResponse deleteSubject(DeleteSubject request) {
		DeleteSubjectResponse response = new DeleteSubjectResponse();
		response.set_return(remove(key(request.getXRefID())) ? SuccessCode.SUCCESS : SuccessCode.SUBJECT_NOT_RECOGNIZED);
		return response;
	}

	private boolean remove(String key) {
		Subject subject = subjects.remove(key);
		if (subject == null) {
			return false;
		}
		enrolledTemplates -= (subject.templates[EYE_LEFT] != null ? 1 : 0) + (subject.templates[EYE_RIGHT] != null ? 1 : 0);
		return true;
	}

	/** The template a blob carries, or null for a missing eye (EYE_TYPE_NULL or too few bits). */
	private static byte[] template(_IrisData[] blob) {
		if (blob == null || blob.length == 0 || blob[0] == null || EyeType.EYE_TYPE_NULL.equals(blob[0].getWhichEye())
				|| !EncoderStandIn.isTemplate(blob[0].getData())) {
			return null;
		}
		return blob[0].getData();
	}

	private static float distance(byte[] a, byte[] b) {
		int[] bits = EncoderStandIn.compare(a, b);
		return (float) bits[1] / bits[0];
	}

	/**
	 * The enrolled eyes of either side that lie under the threshold, closest first, at most limit
	 * of them; null when there are none.
	 */
	private IrisMatchResult[] search(byte[] probe, int probeEye, int limit) {
		if (probe == null) {
			return null;
		}
		List<IrisMatchResult> found = new ArrayList<IrisMatchResult>();
		for (Subject subject : subjects.values()) {
			for (int eye = EYE_LEFT; eye <= EYE_RIGHT; eye++) {
				if (subject.templates[eye] == null) {
					continue;
				}
				int[] bits = EncoderStandIn.compare(probe, subject.templates[eye]);
				if ((float) bits[1] / bits[0] < MATCH_THRESHOLD) {
					found.add(result(subject, eye, probeEye, bits));
				}
			}
		}
		if (found.isEmpty()) {
			return null;
		}
		found.sort((a, b) -> Float.compare(a.getHammingDistance(), b.getHammingDistance()));
		List<IrisMatchResult> best = found.subList(0, Math.min(Math.max(limit, 1), found.size()));
		for (int i = 0; i < best.size(); i++) {
			best.get(i).setMatchIndex(i);
		}
		return best.toArray(new IrisMatchResult[0]);
	}

	private static IrisMatchResult result(Subject subject, int enrolledEye, int probeEye, int[] bits) {
		IrisMatchResult result = new IrisMatchResult();
		result.setVersion(1);
		result.setEyeTypeRecog(probeEye);
		result.setEyeTypeEnrolled(enrolledEye);
		result.setRecordNumber(subject.recordNumber);
		UnsignedByte[] xRefId = new UnsignedByte[subject.xRefId.length];
		for (int i = 0; i < xRefId.length; i++) {
			xRefId[i] = new UnsignedByte(subject.xRefId[i] & 0xff);
		}
		result.setXRefID(xRefId);
		result.setXRefIDSize(xRefId.length);
		result.setBitsCompared(bits[0]);
		result.setBitsMismatched(bits[1]);
		result.setHammingDistance((float) bits[1] / bits[0]);
		result.setBestAngle(0f);
		return result;
	}

	private static String key(byte[] xRefId) {
		StringBuilder hex = new StringBuilder();
		for (int i = 0; xRefId != null && i < xRefId.length; i++) {
			hex.append(String.format("%02x", xRefId[i] & 0xff));
		}
		return hex.toString();
	}
}
