package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void helpPageOneForAnOperator() {
		Player steve = op("Steve");
		type(steve, "/bhelp");
		assertGot(steve, "---------- Help ----------");
		assertEquals(true, said(server.getConsoleSender().getMessages()).contains("[Basics] Plugin succesfully enabled!"));
	}
}
