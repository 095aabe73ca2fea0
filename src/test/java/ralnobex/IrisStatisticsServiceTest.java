/*
 * Checks that IrisStatisticsService prints the matcher's state, counters and node table to
 * standard output while returning the state and metrics objects. System.out is swapped for a
 * buffer before each test and put back after it.
 */
package ralnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import external.ralnobex32.build42.SMIrisWebService.ServerState;

public class IrisStatisticsServiceTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@Before
	public void capture() {
		// Autoflush is on so everything printed is in the buffer by the time the report is read.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void release() {
		// @After runs even when an assertion fails, so standard output is always restored.
		System.setOut(stdout);
	}

	@Test
	public void printsStateCountersAndTheNodeTable() throws Exception {
		IrisStatisticsService statistics = new IrisStatisticsService(Fixture.STAND_IN.getMatcherUrl());
		assertEquals(ServerState.READY, statistics.getServerState().getState());
		assertEquals(1, statistics.getPerformanceMetrics().getNodeInfo().length);
		String report = printed.toString();
		assertTrue(report, report.contains("Server Status                  = READY"));
		assertTrue(report, report.contains("EnrollSubjectLimit             =  100000"));
		assertTrue(report, report.contains("Matcher Node Count: 1"));
		assertTrue(report, report.contains("-------------------------------Nodes Information--------------------------------"));
		// Node IP, count and load are printed in fixed-width columns, so any change of padding
		// breaks this check.
		assertTrue(report, report.contains("127.0.0.1            1                    1.0"));
		assertNull(new IrisStatisticsService(Fixture.deadUrl()).getPerformanceMetrics());
	}
}
