/*
 * Runs each engine test once for each engine implementation against the test servers started by
 * Fixture, with engines built from lists of encoder and matcher URLs. The tests cover enrolling,
 * identifying and deleting people by their eyes, the result messages for duplicates and bad input,
 * per-server state reports, and moving on past an unreachable first server. Consolidated match
 * maps give each matched id with L, R or B for the left eye, the right eye or both.
 */
package ralnobex;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ralnobex.Fixture.STAND_IN;
import static ralnobex.Fixture.deleteRequest;
import static ralnobex.Fixture.enrollRequest;
import static ralnobex.Fixture.eye;
import static ralnobex.Fixture.identifyRequest;
import static ralnobex.RalnobexDataFormat.IMAGE_BMP;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

import external.ralnobex32.build42.SMIrisWebService.ServerState;

/** The engine jobs both engines offer, against the stand-in servers. */
@RunWith(Parameterized.class)
public class EngineTest {
	/**
	 * The {0} pattern names each run after its implementation string, so a failure shows which
	 * engine it came from.
	 */
	@Parameters(name = "{0}")
	public static Object[] engines() {
		return new Object[] {"Impl1", "Impl2"};
	}

	@Parameter
	public String implementation;

	private RalnobexEngine engine(String[] encoderUrls, String[] matcherUrls) {
		// Any value other than Impl1 selects RalnobexEngineImpl2.
		return "Impl1".equals(implementation) ? new RalnobexEngineImpl1(encoderUrls, matcherUrls)
				: new RalnobexEngineImpl2(encoderUrls, matcherUrls);
	}

	/**
	 * The default engine has one encoder and one matcher, both on the Fixture server.
	 */
	private RalnobexEngine engine() {
		return engine(Fixture.encoders(), Fixture.matchers());
	}

	private static EnrollResponse enrolled(RalnobexEngine engine, byte[] left, byte[] right) throws Exception {
		EnrollResponse response = engine.enroll(enrollRequest(left, right, IMAGE_BMP));
		// The engine's message becomes the failure text, so a refused enrol shows why.
		assertTrue(response.getMessage(), response.isOperationSuccess());
		return response;
	}

	@Test
	public void enrollsBmpAndRawImages() throws Exception {
		RalnobexEngine engine = engine();
		EnrollResponse bmp = enrolled(engine, eye(), eye());
		assertEquals("SUCCESS", bmp.getMessage());
		// Enrolling BMP images yields a 256-byte template for each eye.
		assertEquals(256, bmp.getLeftEyeTemplate().length);
		assertEquals(256, bmp.getRightEyeTemplate().length);
		// Raw 640x480 images are also accepted.
		EnrollResponse raw = engine.enroll(enrollRequest(Fixture.rawEye(), Fixture.rawEye(), RalnobexDataFormat.IMAGE_RAW_640x480));
		assertTrue(raw.getMessage(), raw.isOperationSuccess());
	}

	@Test
	public void identifiesEachEnrolledPersonAndNoStranger() throws Exception {
		RalnobexEngine engine = engine();
		byte[] aLeft = eye(), aRight = eye(), bLeft = eye(), bRight = eye();
		String a = enrolled(engine, aLeft, aRight).getGuid();
		String b = enrolled(engine, bLeft, bRight).getGuid();
		IdentifyResponse found = engine.identify(identifyRequest(aLeft, aRight, IMAGE_BMP));
		assertTrue(found.isOperationSuccess());
		assertTrue(found.isMatchFound());
		assertArrayEquals(new String[] {a}, found.getLeftEyeMatchGuids());
		assertArrayEquals(new String[] {a}, found.getRightEyeMatchGuids());
		// Both eyes matched a alone, so the consolidated map holds a with B.
		assertEquals(singletonMap(a, "B"), found.getConsolidatedMatchGuids());
		assertEquals(singletonMap(b, "B"), engine.identify(identifyRequest(bLeft, bRight, IMAGE_BMP)).getConsolidatedMatchGuids());
		IdentifyResponse stranger = engine.identify(identifyRequest(eye(), eye(), IMAGE_BMP));
		// An unknown person is not an error: the operation succeeds with no match and the
		// SUBJECT_NOT_RECOGNIZED message.
		assertTrue(stranger.isOperationSuccess());
		assertFalse(stranger.isMatchFound());
		assertEquals("SUBJECT_NOT_RECOGNIZED", stranger.getMessage());
	}

	@Test
	public void templatesGoStraightToTheMatcher() throws Exception {
		EnrollResponse images = enrolled(engine(), eye(), eye());
		byte[] left = images.getLeftEyeTemplate(), right = images.getRightEyeTemplate();
		// This engine has only an unreachable encoder, so every call below that succeeds never
		// needed one.
		RalnobexEngine noEncoder = engine(new String[] {Fixture.deadUrl()}, Fixture.matchers());
		assertEquals(singletonMap(images.getGuid(), "B"), noEncoder.identify(
				identifyRequest(left, right, RalnobexDataFormat.TEMPLATE_LONGCODE)).getConsolidatedMatchGuids());
		// The first 64 bytes of each 256-byte long code, sent as short codes, still identify the
		// same person.
		assertEquals(singletonMap(images.getGuid(), "B"), noEncoder.identify(identifyRequest(Arrays.copyOf(left, 64),
				Arrays.copyOf(right, 64), RalnobexDataFormat.TEMPLATE_SHORTCODE)).getConsolidatedMatchGuids());
		// Deleting first lets the same templates be enrolled again under a new id without being
		// refused as already enrolled.
		assertTrue(noEncoder.delete(deleteRequest(images.getGuid())).isOperationSuccess());
		EnrollRequest templates = enrollRequest(left, right, RalnobexDataFormat.TEMPLATE_LONGCODE);
		assertTrue(noEncoder.enroll(templates).isOperationSuccess());
		assertEquals(singletonMap(templates.getGuid(), "B"), noEncoder.identify(
				identifyRequest(left, right, RalnobexDataFormat.TEMPLATE_LONGCODE)).getConsolidatedMatchGuids());
	}

	@Test
	public void refusesEyesAndIdsAlreadyEnrolled() throws Exception {
		RalnobexEngine engine = engine();
		byte[] left = eye(), right = eye();
		String existing = enrolled(engine, left, right).getGuid();
		// Re-enrolling both eyes is refused, yet matchFound is true and the map names the existing
		// person with B.
		EnrollResponse both = engine.enroll(enrollRequest(left, right, IMAGE_BMP));
		assertFalse(both.isOperationSuccess());
		assertTrue(both.isMatchFound());
		assertEquals("SUBJECT_ALREADY_ENROLLED", both.getMessage());
		assertEquals(singletonMap(existing, "B"), both.getConsolidatedMatchGuids());
		// Reusing one eye names that eye in the message and gives L or R in the map.
		EnrollResponse leftEye = engine.enroll(enrollRequest(left, eye(), IMAGE_BMP));
		assertEquals("LEFT_EYE_ALREADY_ENROLLED", leftEye.getMessage());
		assertTrue(leftEye.isMatchFound());
		assertEquals(singletonMap(existing, "L"), leftEye.getConsolidatedMatchGuids());
		EnrollResponse rightEye = engine.enroll(enrollRequest(eye(), right, IMAGE_BMP));
		assertEquals("RIGHT_EYE_ALREADY_ENROLLED", rightEye.getMessage());
		assertEquals(singletonMap(existing, "R"), rightEye.getConsolidatedMatchGuids());
		EnrollRequest sameGuid = enrollRequest(eye(), eye(), IMAGE_BMP);
		// Fresh eyes under an id already in use fail with DUPLICATE_XREFID and report no match.
		sameGuid.setGuid(existing);
		EnrollResponse duplicate = engine.enroll(sameGuid);
		assertFalse(duplicate.isOperationSuccess());
		assertFalse(duplicate.isMatchFound());
		assertEquals("DUPLICATE_XREFID", duplicate.getMessage());
		byte[] eye = eye();
		// Passing one image as both eyes is refused.
		EnrollResponse sameEyes = engine.enroll(enrollRequest(eye, eye, IMAGE_BMP));
		assertFalse(sameEyes.isOperationSuccess());
		assertEquals("LEFT_EYE_MATCHES_RIGHT_EYE", sameEyes.getMessage());
	}

	@Test
	public void enrollsAndIdentifiesOneEye() throws Exception {
		RalnobexEngine engine = engine();
		byte[] left = eye(), right = eye();
		// A null eye is allowed: only the other eye is enrolled, and the missing side gets no
		// template.
		EnrollResponse leftOnly = enrolled(engine, left, null);
		assertNull(leftOnly.getRightEyeTemplate());
		String rightOnly = enrolled(engine, null, right).getGuid();
		IdentifyResponse byLeft = engine.identify(identifyRequest(left, null, IMAGE_BMP));
		assertEquals(singletonMap(leftOnly.getGuid(), "L"), byLeft.getConsolidatedMatchGuids());
		// With no right eye sent, the right-eye match list is null rather than empty.
		assertNull(byLeft.getRightEyeMatchGuids());
		assertEquals(singletonMap(rightOnly, "R"), engine.identify(identifyRequest(null, right, IMAGE_BMP)).getConsolidatedMatchGuids());
	}

	@Test
	public void deletedPersonIsNoLongerIdentified() throws Exception {
		RalnobexEngine engine = engine();
		byte[] left = eye(), right = eye();
		String guid = enrolled(engine, left, right).getGuid();
		DeleteResponse deleted = engine.delete(deleteRequest(guid));
		assertTrue(deleted.isOperationSuccess());
		assertEquals("SUCCESS", deleted.getMessage());
		assertFalse(engine.identify(identifyRequest(left, right, IMAGE_BMP)).isMatchFound());
		// Deleting an id that is already gone reports failure.
		assertFalse(engine.delete(deleteRequest(guid)).isOperationSuccess());
	}

	@Test
	public void rejectsIncompleteRequestsAndUnusableEyes() throws Exception {
		RalnobexEngine engine = engine();
		// Message returned when required request fields are missing; a blank id counts as missing.
		String invalid = "Invalid/ Insufficient Request Parameters";
		assertEquals(invalid, engine.identify(identifyRequest(null, null, IMAGE_BMP)).getMessage());
		// A null image type makes the request as incomplete as two null eyes do.
		assertEquals(invalid, engine.identify(identifyRequest(eye(), eye(), null)).getMessage());
		assertEquals(invalid, engine.delete(deleteRequest(" ")).getMessage());
		// One unreadable image fails the whole enrol, even though the other eye is a good BMP.
		EnrollResponse unreadable = engine.enroll(enrollRequest("not an image".getBytes(), eye(), IMAGE_BMP));
		assertFalse(unreadable.isOperationSuccess());
		assertEquals("ENCODER_INVALID_IMAGE", unreadable.getMessage());
		assertEquals("ENCODER_INVALID_IMAGE", engine.identify(identifyRequest(null, new byte[10], IMAGE_BMP)).getMessage());
		// Ten zero bytes sent as a long-code template are refused with POOR_IMAGE_QUALITY, unlike
		// the same bytes sent as a BMP.
		IdentifyResponse tooShort = engine.identify(identifyRequest(new byte[10], null, RalnobexDataFormat.TEMPLATE_LONGCODE));
		assertFalse(tooShort.isOperationSuccess());
		assertEquals("POOR_IMAGE_QUALITY", tooShort.getMessage());
	}

	@Test
	public void reportsEachServersState() throws Exception {
		String dead = Fixture.deadUrl();
		// Each list pairs the test server with an unreachable URL, and the state arrays follow the
		// order given.
		RalnobexEngine engine = engine(new String[] {STAND_IN.getEncoderUrl(), dead}, new String[] {STAND_IN.getMatcherUrl(), dead});
		RalnobexEngineServerState state = engine.getServerState(true);
		EncoderState[] encoders = state.getEncoderState();
		assertEquals(2, encoders.length);
		assertEquals(STAND_IN.getEncoderUrl(), encoders[0].getUrl());
		assertTrue(encoders[0].isLive());
		// Live encoders also carry the state their server reported; the matcher's READY is checked
		// the same way below.
		assertEquals(external.ralnobex32.build42.SMEncoderWebService.EncoderState.ENCODER_STATE_READY, encoders[0].getServerState().getState());
		assertEquals(dead, encoders[1].getUrl());
		assertFalse(encoders[1].isLive());
		MatcherState[] matchers = engine.getServerState(false).getMatcherState();
		assertEquals(2, matchers.length);
		assertTrue(matchers[0].isLive());
		assertEquals(ServerState.READY, matchers[0].getServerState().getState());
		assertFalse(matchers[1].isLive());
		// The idle URL here is the live server's, not the unreachable one.
		assertEquals(STAND_IN.getEncoderUrl(), engine.getIdleEncoderUrl());
		assertEquals(STAND_IN.getMatcherUrl(), engine.getIdleMatcherUrl());
	}

	@Test
	public void movesPastADeadFirstServer() throws Exception {
		String[] encoders = {Fixture.deadUrl(), STAND_IN.getEncoderUrl()};
		String[] matchers = {Fixture.deadUrl(), STAND_IN.getMatcherUrl()};
		// The unreachable servers come first, so enrol and identify succeed only if the engine
		// moves on to the second URL.
		RalnobexEngine engine = engine(encoders, matchers);
		byte[] left = eye(), right = eye();
		String guid = enrolled(engine, left, right).getGuid();
		assertEquals(singletonMap(guid, "B"), engine.identify(identifyRequest(left, right, IMAGE_BMP)).getConsolidatedMatchGuids());
		// Afterwards, the idle URLs are the second, reachable entries.
		assertEquals(encoders[1], engine.getIdleEncoderUrl());
		assertEquals(matchers[1], engine.getIdleMatcherUrl());
	}
}
