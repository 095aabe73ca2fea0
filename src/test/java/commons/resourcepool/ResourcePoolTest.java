/*
 * Exercises the pool classes directly: handing out resources in turn, skipping dead resources and
 * recycling them, blocking until a resource exists, and locking between getResource and
 * markDeadResource. Some tests reach livePool and get directly, from the same package.
 */
package commons.resourcepool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ResourcePoolTest {

	/**
	 * Builds a resource with the constructor flag that the recycling test shows lets it be
	 * recycled, and marks it live from the start.
	 */
	private static PoolableResourceImpl live(int idx) {
		PoolableResourceImpl resource = new PoolableResourceImpl(idx, true);
		resource.setLive(true);
		return resource;
	}

	@Test
	public void blockingPoolHandsOutInTurnAndRecyclesItsDeadResources() {
		BlockingResourcePoolImpl pool = new BlockingResourcePoolImpl(2, 2);
		PoolableResource first = pool.getResource();
		PoolableResource second = pool.getResource();
		assertNotSame(first, second);
		// With two resources, the third request wraps round to the first.
		assertSame(first, pool.getResource());
		pool.markDeadResource(first);
		assertFalse(first.isLive());
		// Once first is dead it is skipped, so every request returns second until recycling.
		assertSame(second, pool.getResource());
		assertSame(second, pool.getResource());
		pool.recycleResource();
		assertTrue(first.isLive());
		assertEquals(2, pool.size());
	}

	@Test(timeout = 5000)
	public void loadBalancePoolBlocksUntilAResourceIsAdded() {
		LoadBalanceResourcePoolImpl pool = new LoadBalanceResourcePoolImpl(1, 1);
		PoolableResource resource = live(1);
		new Thread(() -> {
			try {
				Thread.sleep(200);
			}
			catch (InterruptedException e) {
				return;
			}
			pool.addResource(resource);
		}).start();
		assertSame(resource, pool.getResource());
	}

	@Test
	public void loadBalancePoolRecyclesOnlyResourcesWithRecoveryScan() {
		LoadBalanceResourcePoolImpl pool = new LoadBalanceResourcePoolImpl(2, 2);
		PoolableResource scanned = live(1);
		PoolableResource unscanned = new PoolableResourceImpl(2, false);
		pool.addResource(scanned);
		pool.addResource(unscanned);
		assertSame(scanned, pool.getResource());
		assertSame(unscanned, pool.getResource());
		pool.markDeadResource(scanned);
		pool.markDeadResource(unscanned);
		// Recycling returns scanned to service and drops unscanned, leaving one resource, still
		// dead.
		pool.recycleResource();
		assertEquals(1, pool.size());
		assertTrue(scanned.isLive());
		assertFalse(unscanned.isLive());
		assertSame(scanned, pool.getResource());
	}

	@Test(timeout = 5000)
	public void markingDeadWaitsForTheLiveListLock() throws Exception {
		BlockingResourcePoolImpl blocking = new BlockingResourcePoolImpl(1, 1);
		assertMarkingDeadWaits(blocking.livePool, () -> blocking.markDeadResource(blocking.get(0)));
		LoadBalanceResourcePoolImpl balanced = new LoadBalanceResourcePoolImpl(1, 1);
		balanced.addResource(live(1));
		assertMarkingDeadWaits(balanced.livePool, () -> balanced.markDeadResource(balanced.get(0)));
	}

	/** Holds the live list's lock, as getResource does, while another thread marks its resource dead. */
	private static void assertMarkingDeadWaits(List<PoolableResource> livePool, Runnable markDead) throws Exception {
		Thread marker = new Thread(markDead);
		synchronized (livePool) {
			marker.start();
			// The marker cannot take the lock held here, so after 300 ms the resource must still
			// be in the list.
			marker.join(300);
			assertEquals(1, livePool.size());
		}
		// Releasing the lock lets the marker finish and remove the resource.
		marker.join();
		assertEquals(0, livePool.size());
	}

	@Test
	public void resourcePoolGoesRoundTheLiveResources() {
		// notLive never gets setLive(true), so the pool skips it and hands out a, c, a, then null
		// once none are live.
		PoolableResourceImpl a = live(1), notLive = new PoolableResourceImpl(2, true), c = live(3);
		ResourcePoolImpl pool = new ResourcePoolImpl(Arrays.<PoolableResource>asList(a, notLive, c));
		assertSame(a, pool.getResource());
		assertSame(c, pool.getResource());
		assertSame(a, pool.getResource());
		a.setLive(false);
		c.setLive(false);
		assertNull(pool.getResource());
	}
}
