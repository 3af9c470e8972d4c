// Stand-in for a player on the server: a name, and the messages shown to it printed on the console.
package org.bukkit.entity;

public record Player(String getName) {

    public void sendMessage(String message) {
        System.out.println("[to " + getName + "] " + message);
    }
}
