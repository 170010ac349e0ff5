// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
