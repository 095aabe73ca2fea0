/*
 * Checks that RalnobexEngineImpl1 moves to the next encoder URL on each request without skipping
 * dead ones, and that a dead server yields an unsuccessful response rather than an exception.
 */
package ralnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ralnobex.Fixture.deadUrl;
import static ralnobex.Fixture.eye;
import static ralnobex.Fixture.identifyRequest;

import org.junit.Test;

public class RalnobexEngineImpl1Test {

	@Test
	public void movesOneServerOnPerRequest() throws Exception {
		String[] encoders = {deadUrl(), deadUrl(), Fixture.STAND_IN.getEncoderUrl()};
		RalnobexEngineImpl1 engine = new RalnobexEngineImpl1(encoders, Fixture.matchers());
		IdentifyRequest request = identifyRequest(eye(), eye(), RalnobexDataFormat.IMAGE_BMP);
		IdentifyResponse second = engine.identify(request);
		assertFalse(second.isOperationSuccess());
		assertTrue(second.getMessage(), second.getMessage().contains("Connection refused"));
		// After one request the engine points at encoders[1], a dead URL, which is why that
		// request failed with the connection error. The next request lands on encoders[2] and
		// succeeds.
		assertEquals(encoders[1], engine.getIdleEncoderUrl());
		assertTrue(engine.identify(request).isOperationSuccess());
		assertEquals(encoders[2], engine.getIdleEncoderUrl());
	}
}
