// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookMeta extends ItemMeta {

	private String author, title;
	private List<String> pages = new ArrayList<>();

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getTitle() {
		return title;
	}

	public boolean setTitle(String title) {
		this.title = title;
		return true;
	}

	public void addPage(String... add) {
		// Keeps each page as given; the server's book meta caps page count and length and turns a
		// null page into an empty one.
		pages.addAll(List.of(add));
	}

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = super.serialize();
		if (author != null) {
			map.put("author", author);
		}
		if (title != null) {
			map.put("title", title);
		}
		if (!pages.isEmpty()) {
			map.put("pages", new ArrayList<>(pages));
		}
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void deserialize(Map<String, Object> map) {
		super.deserialize(map);
		author = (String) map.get("author");
		title = (String) map.get("title");
		pages = new ArrayList<>((List<String>) map.getOrDefault("pages", List.of()));
	}

	@Override
	public BookMeta clone() {
		BookMeta copy = (BookMeta) super.clone();
		copy.pages = new ArrayList<>(pages);
		return copy;
	}
}
