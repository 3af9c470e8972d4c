// Stand-in for the server's console sender: a message to it is printed.
package org.bukkit.command;

public class CommandSender {

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
