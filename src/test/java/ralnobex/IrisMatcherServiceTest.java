/*
 * Tests IrisMatcherService enrolment, recognition, deletion and state queries against the
 * fixture's matcher URL and against a dead one. Subjects are enrolled under GUIDs from
 * IDGenerator, converted to bytes for the calls and compared as strings in the results.
 * Fixture.template supplies fresh templates, and near derives a slightly altered copy, so a test
 * can build a known set of close and exact matches. Enrolments persist on the matcher across
 * tests, which is why checks search only for templates the same test created.
 */
package ralnobex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ralnobex.Fixture.template;

import org.junit.Test;

import commons.util.IDGenerator;
import external.ralnobex32.build42.SMIrisWebService.IrisDataFormat;
import external.ralnobex32.build42.SMIrisWebService.NodeInformation;
import external.ralnobex32.build42.SMIrisWebService.SMIrisWebServiceSoap_BindingStub;
import external.ralnobex32.build42.SMIrisWebService.ServerState;
import external.ralnobex32.build42.SMIrisWebService.SuccessCode;

public class IrisMatcherServiceTest {
	private static final String ALWAYS = "ENROLL_MODE_ALWAYS";
	private static final String FAIL_IF_EXISTS = "ENROLL_MODE_FAIL_IF_EXISTS";
	private static final IrisDataFormat LONGCODE = IrisDataFormat.TEMPLATE_LONGCODE;
	private final IrisMatcherService matcher = new IrisMatcherService(Fixture.STAND_IN.getMatcherUrl());
	/**
	 * Built from matcher in a field initializer, so matcher must stay declared above it.
	 */
	private final SMIrisWebServiceSoap_BindingStub stub = matcher.initialize();

	private String enrolled(byte[] left, byte[] right) {
		String guid = IDGenerator.getUniqueIDString();
		// ENROLL_MODE_ALWAYS is used so the helper enrolls even if an equal template is already
		// stored; either eye may be null.
		assertEquals("SUCCESS", matcher.enrollIrisTemplates("PIER-T", IDGenerator.getBytes(guid), left, right, LONGCODE, ALWAYS, stub)[0]);
		return guid;
	}

	/** The template with its first bits flipped: the same eye seen again. */
	private static byte[] near(byte[] template) {
		byte[] near = template.clone();
		// XOR with 0x0f flips the low four bits of byte 0 only, so the copy differs from the
		// original in exactly four bits. The clone leaves the caller's array untouched.
		near[0] ^= 0x0f;
		return near;
	}

	@Test
	public void reportsStateMetricsAndXRefIdUniqueness() {
		assertEquals("SUCCESS", matcher.getSState(stub));
		assertEquals(ServerState.READY, matcher.getServerState().getState());
		// The counter is read through the stub, then after one enrolment through the no-argument
		// form, which must show exactly one more subject.
		int subjects = matcher.getServerState(stub).getEnrollSubjectCounter();
		String guid = enrolled(template(), null);
		assertEquals(subjects + 1, matcher.getServerState().getEnrollSubjectCounter());
		// An enrolled GUID reports DUPLICATE_XREFID, while a freshly generated one reports
		// SUCCESS.
		assertEquals("DUPLICATE_XREFID", matcher.isGuidUnique(IDGenerator.getBytes(guid), stub));
		assertEquals("SUCCESS", matcher.isGuidUnique(IDGenerator.getUuidBytes(), stub));
		NodeInformation[] nodes = matcher.getPerformanceMetrics().getNodeInfo();
		assertEquals(1, nodes.length);
		assertEquals("127.0.0.1", nodes[0].getNodeIP());
		assertEquals(SuccessCode.SUCCESS, matcher.getPerformanceMetrics(stub).get_return());
	}

	@Test
	public void recognisesTheBestMatchOrTheTopMatchesOfEachEye() {
		byte[] left = template(), right = template();
		String guid = enrolled(left, right);
		// twin holds only a left template four bits away from guid's, so it competes with guid on
		// the left eye and is absent on the right.
		String twin = enrolled(near(left), null);
		// The best-match array is [status, left-eye GUID, right-eye GUID, statistics], and the
		// statistics split into nine "@@@" fields.
		String[] best = matcher.recogSubject("PIER-T", left, right, LONGCODE, stub);
		assertEquals("SUCCESS", best[0]);
		assertEquals(guid, best[1]);
		assertEquals(guid, best[2]);
		assertEquals(9, best[3].split("@@@").length);
		RALNOBEXResponse leftOnly = matcher.recogSubject4Object("PIER-T", near(left), null, stub);
		// Probing with near(left) matches twin's template exactly, so twin outranks guid, whose
		// template is four bits off.
		assertEquals(twin, leftOnly.getLeftEyeMatchStats()[0].getXRefGUID());
		assertNull(leftOnly.getRightEyeMatchStats());
		// Row 0 holds only the status. Each further row is one match, with the GUID at index 1 and
		// the eye letter at index 2. With n = 2 this gives two left rows (guid, then twin) and one
		// right row (only guid has a right template), so 1 + 2 + 1 = 4 rows.
		String[][] top = matcher.recogSubjectTopN("PIER-T", left, right, LONGCODE, stub, 2);
		assertEquals(4, top.length);
		assertArrayEquals(new String[] {"SUCCESS", null, null, null}, top[0]);
		assertEquals(guid + " L " + twin + " L " + guid + " R", top[1][1] + " " + top[1][2] + " " + top[2][1] + " " + top[2][2]
				+ " " + top[3][1] + " " + top[3][2]);
		// With n = 1 there is one row per eye plus the status row: 1 + 1 + 1 = 3.
		assertEquals(3, matcher.recogSubjectTopN("PIER-T", left, right, LONGCODE, stub, 1).length);
		assertEquals("SUBJECT_NOT_RECOGNIZED", matcher.recogSubjectTopN("PIER-T", template(), null, LONGCODE, stub, 2)[0][0]);
		// A 4-byte template is rejected as POOR_IMAGE_QUALITY rather than searched.
		assertEquals("POOR_IMAGE_QUALITY", matcher.recogSubjectTopN("PIER-T", new byte[4], null, LONGCODE, stub, 2)[0][0]);
		// A miss from recogSubject comes back as five slots with only the status filled.
		assertArrayEquals(new String[] {"SUBJECT_NOT_RECOGNIZED", null, null, null, null},
				matcher.recogSubject("PIER-T", template(), template(), LONGCODE, stub));
	}

	@Test
	public void enrollsAccordingToTheMode() {
		byte[] left = template(), right = template();
		String guid = IDGenerator.getUniqueIDString();
		RALNOBEXResponse first = matcher.enrollIrisTemplates4Object("PIER-T", IDGenerator.getBytes(guid), left, right, LONGCODE, FAIL_IF_EXISTS, stub);
		assertEquals(SuccessCode.SUCCESS, first.getResponseCode());
		// Under FAIL_IF_EXISTS the same templates under a new GUID are refused, and the already
		// enrolled GUID is returned for both eyes.
		String[] again = matcher.enrollIrisTemplates("PIER-T", IDGenerator.getUuidBytes(), left, right, LONGCODE, FAIL_IF_EXISTS, stub);
		assertEquals("SUBJECT_ALREADY_ENROLLED", again[0]);
		assertEquals(guid, again[1]);
		assertEquals(guid, again[2]);
		String[][] leftAgain = matcher.enrollIrisTemplatesTopN("PIER-T", IDGenerator.getUuidBytes(), left, null, LONGCODE, FAIL_IF_EXISTS, stub, 3);
		// For an enrol TopN refusal, match row 1 carries the eye-specific status in column 0 ahead
		// of the GUID and eye letter.
		assertArrayEquals(new String[] {"LEFT_EYE_ALREADY_ENROLLED", guid, "L"}, java.util.Arrays.copyOf(leftAgain[1], 3));
		// Only guid holds this left template at this point, so n = 3 still yields the status row
		// plus one match row.
		assertEquals(2, leftAgain.length);
		RALNOBEXResponse rightAgain = matcher.enrollIrisTemplatesTopN4Object("PIER-T", IDGenerator.getUuidBytes(), null, right, LONGCODE, FAIL_IF_EXISTS, stub, 3);
		assertEquals("RIGHT_EYE_ALREADY_ENROLLED", rightAgain.getResponse());
		assertEquals(guid, rightAgain.getRightEyeMatchStats()[0].getXRefGUID());
		// ENROLL_MODE_ALWAYS enrolls the same templates again despite the existing subject.
		assertEquals("SUCCESS", matcher.enrollIrisTemplates("PIER-T", IDGenerator.getUuidBytes(), left, right, LONGCODE, ALWAYS, stub)[0]);
		// An unknown mode name is answered with a fixed text in the response, not with an
		// exception.
		assertEquals("Unknown/ Invalid Enroll Mode", matcher.enrollIrisTemplates4Object("PIER-T", IDGenerator.getUuidBytes(),
				left, right, LONGCODE, "ENROLL_MODE_SOMETIMES", stub).getResponse());
		// This six-argument overload, given null, reports EXCEPTION_MATCHER_ENROLL instead of
		// throwing.
		assertEquals("EXCEPTION_MATCHER_ENROLL", matcher.enrollIrisTemplates("PIER-T", IDGenerator.getUuidBytes(), left, right, null, stub)[0]);
	}

	@Test
	public void deletesByGuid() {
		String guid = enrolled(template(), template());
		assertEquals("SUCCESS", matcher.deleteIrisTemplates(guid, stub));
		// Deleting the same GUID twice reports SUBJECT_NOT_RECOGNIZED the second time.
		assertEquals("SUBJECT_NOT_RECOGNIZED", matcher.deleteIrisTemplates(guid, stub));
		guid = enrolled(template(), template());
		assertEquals("SUCCESS", matcher.deleteIrisTemplates4Object(guid, stub).getResponse());
		// A string that is not a GUID at all fails with EXCEPTION_TEMPLATE_DELETE rather than a
		// not-found code.
		assertEquals("EXCEPTION_TEMPLATE_DELETE", matcher.deleteIrisTemplates("not a guid", stub));
	}

	@Test
	public void reportsAnUnreachableServer() throws Exception {
		IrisMatcherService dead = new IrisMatcherService(Fixture.deadUrl());
		SMIrisWebServiceSoap_BindingStub deadStub = dead.initialize();
		byte[] left = template();
		assertEquals("EXCEPTION_RECOG", dead.recogSubject("PIER-T", left, null, LONGCODE, deadStub)[0]);
		assertEquals("EXCEPTION_RECOG", dead.recogSubjectTopN("PIER-T", left, null, LONGCODE, deadStub, 2)[0][0]);
		assertNotNull(dead.recogSubject4Object("PIER-T", left, null, LONGCODE, deadStub).getException());
		assertEquals("EXCEPTION_MATCHER_ENROLL", dead.enrollIrisTemplates("PIER-T", IDGenerator.getUuidBytes(), left, null, LONGCODE, ALWAYS, deadStub)[0]);
		// The object form's text begins with the error status followed by " : ".
		assertTrue(dead.enrollIrisTemplatesTopN4Object("PIER-T", IDGenerator.getUuidBytes(), left, null, LONGCODE, ALWAYS, deadStub, 2)
				.getResponse().startsWith("EXCEPTION_MATCHER_ENROLL : "));
		assertEquals("Error in Server (RALNOBEX Matcher) State", dead.getSState(deadStub));
		// The no-argument queries on the dead service give null, while the string forms give fixed
		// error texts.
		assertNull(dead.getServerState());
		assertNull(dead.getPerformanceMetrics());
		assertEquals("Error in xReference Check", dead.isGuidUnique(IDGenerator.getUuidBytes(), deadStub));
	}
}
