package de.velberex.utils;

import de.velberex.main.Main;

/**
 * Utility class to create a formatted changelog string
 */
public class Changelog$ {

	/**
	 * Changelog String which summarizes the Add, Removed and Update changelog.
	 */
	public String changelogEnd;

	/**
	 * Index String for commands under the added index
	 */
	public String changelogAdded = "§aAdded: ";

	/**
	 * Index String for commands under the removed index
	 */
	public String changelogRemoved = "§cRemoved: ";

	/**
	 * Index String for commands under the updated index
	 */
	public String changelogUpdated = "§bUpdated: ";

	/**
	 * Creates the Changelog with 3 params which will be the Added, Removed and
	 * Updated commands.
	 * 
	 * @param added commands appended to the added index
	 * @param removed commands appended to the removed index
	 * @param updated commands appended to the updated index
	 * @return the complete changelog text
	 */
	public String changelog(String added, String removed, String updated) {
		// The fields are appended to, not reset, so calling this twice on one instance repeats the
		// earlier entries after each index.
		changelogAdded += added;
		changelogRemoved += removed;
		changelogUpdated += updated;

		// Each index goes on its own line after the prefix, e.g. "Added: x", "Removed: y",
		// "Updated: z".
		changelogEnd = Main.prefix + "§6Changelog of new version: \n" + changelogAdded + "\n" + changelogRemoved
				+ "\n" + changelogUpdated;

		return changelogEnd;
	}

}
