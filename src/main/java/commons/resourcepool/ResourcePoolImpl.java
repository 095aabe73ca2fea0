package commons.resourcepool;

import java.util.Iterator;
import java.util.List;

public class ResourcePoolImpl implements ResourcePool{

	List<PoolableResource> pool;
	Iterator<PoolableResource> iterator;
	
	/**
	 * Keeps the caller's list itself, so later changes to objList are seen here.
	 */
	public ResourcePoolImpl(List<PoolableResource> objList) {
		this.pool = objList;
	}

	protected void initIterator() {
		iterator = pool.iterator();
	}
	
	@Override
	public PoolableResource getResource() {
		
		// Restarts from the head on first use or after the last pass reached the end. With an
		// empty list, next() throws NoSuchElementException.
		if(iterator == null || !iterator.hasNext()) {
			initIterator();
		}
		
		PoolableResource obj;
		for(obj = iterator.next();!obj.isLive() ;obj = iterator.next()) {
			if(!iterator.hasNext()) {
				break;
			}
		}
		// The pass ends on the first live resource, or on the last one when none is live.
		return obj.isLive() ? obj : null;
	}

	@Override
	public void releaseResource(PoolableResource object) {
	
	}

}
