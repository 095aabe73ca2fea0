/*
 * Checks that RalnobexEngineImpl2 passes over dead encoder and matcher URLs until it reaches a
 * live one, and throws a fixed message when none answers. It also checks that it finds a server
 * that only starts listening after the engine was built.
 */
package ralnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static ralnobex.Fixture.deadUrl;
import static ralnobex.Fixture.eye;
import static ralnobex.Fixture.identifyRequest;

import org.junit.Test;

import standin.StandInServer;

public class RalnobexEngineImpl2Test {
	/**
	 * The trailing spaces are part of the expected messages, since they are compared with
	 * assertEquals.
	 */
	private static final String NO_ENCODER = "None of the Ralnobex Encoders are available ";
	private static final String NO_MATCHER = "None of the Ralnobex Matchers are available ";

	private static void assertFails(String message, RalnobexEngine engine, IdentifyRequest request) {
		try {
			engine.identify(request);
			// fail throws an AssertionError, which is not an Exception, so it escapes the catch
			// below and the test fails.
			fail("identified without a live server");
		}
		catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void skipsEveryDeadServerAndFailsWhenAllAreDead() throws Exception {
		String[] encoders = {deadUrl(), deadUrl(), Fixture.STAND_IN.getEncoderUrl()};
		String[] matchers = {deadUrl(), deadUrl(), Fixture.STAND_IN.getMatcherUrl()};
		RalnobexEngineImpl2 engine = new RalnobexEngineImpl2(encoders, matchers);
		assertTrue(engine.identify(identifyRequest(eye(), eye(), RalnobexDataFormat.IMAGE_BMP)).isOperationSuccess());
		assertEquals(encoders[2], engine.getIdleEncoderUrl());
		assertEquals(matchers[2], engine.getIdleMatcherUrl());

		RalnobexEngineImpl2 allDead = new RalnobexEngineImpl2(new String[] {deadUrl()}, new String[] {deadUrl()});
		assertFails(NO_ENCODER, allDead, identifyRequest(eye(), eye(), RalnobexDataFormat.IMAGE_BMP));
		// A template request needs no encoder, so it reaches the matcher check and fails with the
		// matcher message instead.
		assertFails(NO_MATCHER, allDead, identifyRequest(new byte[256], null, RalnobexDataFormat.TEMPLATE_LONGCODE));
		try {
			allDead.delete(Fixture.deleteRequest(commons.util.IDGenerator.getUniqueIDString()));
			fail("deleted without a live matcher");
		}
		catch (Exception e) {
			assertEquals(NO_MATCHER, e.getMessage());
		}
	}

	@Test(timeout = 30000)
	public void usesAServerThatComesUpLater() throws Exception {
		int port = Fixture.freePort();
		String base = "http://127.0.0.1:" + port + "/axis/services/";
		RalnobexEngineImpl2 engine = new RalnobexEngineImpl2(new String[] {base + "SMEncoderWebService"},
				new String[] {base + "SMIrisWebService"}, "1,2");
		IdentifyRequest request = identifyRequest(eye(), eye(), RalnobexDataFormat.IMAGE_BMP);
		// Nothing listens on the free port yet, so the first request must fail.
		assertFails(NO_ENCODER, engine, request);
		new StandInServer(port);
		IdentifyResponse response = null;
		// Retries every 200 ms until identify returns instead of throwing; the 30 s timeout bounds
		// the loop if the server never becomes reachable.
		while (response == null) {
			try {
				response = engine.identify(request);
			}
			catch (Exception notYetFound) {
				Thread.sleep(200);
			}
		}
		assertTrue(response.getMessage(), response.isOperationSuccess());
	}
}
