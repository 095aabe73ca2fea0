/*
 * Keeps resources in a live list and a dead list, each locked on its own monitor and used with
 * wait and notifyAll. The constructor fills the live list with minSize resources. getResource
 * blocks until the live list has an entry, then rotates its head to the tail, so calls take the
 * live resources in turn. markDeadResource moves a resource to the dead list and wakes
 * recycleResource, which returns dead resources with recovery scan enabled to the live list.
 */
package commons.resourcepool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BlockingResourcePoolImpl {
	List<PoolableResource> livePool;
	List<PoolableResource> deadPool;
	int minSize;
	int maxSize;
	Iterator<PoolableResource> poolIter;
	Iterator<PoolableResource> deadPoolIter;

	public BlockingResourcePoolImpl(int minSize, int maxSize) {
		this.minSize = minSize;
		this.maxSize = maxSize;
		livePool = new ArrayList<PoolableResource>();
		deadPool = new ArrayList<PoolableResource>();
		
			// Fills the live list up to minSize; each resource gets size()+1 as its index, so
			// minSize 3 gives indices 1, 2 and 3, all with recovery scan enabled.
			for(; livePool.size() < this.minSize;) {
				livePool.add(new PoolableResourceImpl(livePool.size() + 1,  true));
			}
		poolIter = livePool.iterator();
	}

	public PoolableResource get(int i) {
		return livePool.get(i);

	}

	public int size() {
		return livePool.size();
	}

	public void addResource(PoolableResource resource) {
		synchronized (livePool) {
			livePool.add(resource);
			System.out.println(" " + Thread.currentThread().getName() + " Added PoolableResource at " + resource);
			livePool.notifyAll();
		}
	}

	public PoolableResource getResource(){
		synchronized (livePool) {
			PoolableResource resource = null;
			try {
				// The size is rechecked after every wakeup, since the list may be empty again by
				// the time this thread holds the lock.
				while(livePool.size() == 0){
					System.out.println(" " + Thread.currentThread().getName() + " Wait for LivePool");
					livePool.wait();
				}
				// Removing the head and appending it keeps the size but rotates the list: with [A,
				// B, C] this returns A and leaves [B, C, A].
				resource = livePool.remove(0);
				livePool.add(resource);
				System.out.println(" " + Thread.currentThread().getName() + " Got PoolableResource " + resource + " of " + livePool);
				livePool.notifyAll();
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
			return resource;
		}
	}

	public synchronized void  markDeadResource(PoolableResource resource) {
		synchronized (livePool) {
			livePool.remove(resource);
		}
		resource.setLive(false);
		
		synchronized (deadPool) {
			deadPool.add(resource);
			// A new iterator is taken after each add, so recycleResource walks the whole dead list
			// as it stands now.
			deadPoolIter = deadPool.iterator();		
			deadPool.notifyAll();
		}
	}
	
	/**
	 * Waits until the dead pool has entries, then moves those with recovery
	 * scan enabled back to the live pool.
	 */
	public void recycleResource() {
		synchronized (deadPool) {
			try {
				while(deadPool.isEmpty()) {
					System.out.println(" " + Thread.currentThread().getName() + " Wait for DeadPool Monitoring");
					deadPool.wait();
					System.out.println(" " + Thread.currentThread().getName() + " Notified for DeadPool Contents");
				}
			} catch (InterruptedException ie) {
				ie.printStackTrace();
				Thread.currentThread().interrupt();
				return;
			}
	 
			// Resources without recovery scan enabled stay in the dead list; removing through the
			// iterator keeps it valid during the walk.
			while(deadPoolIter.hasNext()){
				PoolableResource deadResource = deadPoolIter.next();
				if(deadResource.isRecoveryScanEnabled()) {
					deadResource.setLive(true);
					deadPoolIter.remove();
					// The dead pool lock is still held while the resource is added to the live pool.
					synchronized (livePool) {
						livePool.add(deadResource);
						System.out.println("Recycled " + deadResource + " ");
						livePool.notifyAll();
					}
				}
			}
		}
	}

	@Override
	public synchronized String toString() {
		StringBuffer buff = new StringBuffer("");
		synchronized (livePool) {
			Iterator<PoolableResource> iter = livePool.iterator();
			while (iter.hasNext()) {
				buff.append(System.getProperty("line.separator") + iter.next());
			}
		}
		return buff.toString();
	}
}
