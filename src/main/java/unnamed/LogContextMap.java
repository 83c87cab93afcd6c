/*
 * A string key-value context, with a snapshot of all entries.
 */
package unnamed;

import java.util.Map;

public interface LogContextMap {
	
	void put(String key, String value);
	
	String get(String key);
	
	void	 remove(String key);
	
	Map<String,String> getCopyOfContextMap();
	
}
