/*
 * Holds one parsed execute_condition entry: the event key, the class and ability filters, and the
 * console commands. CustomExecution.start fills it and customExecution reads it.
 */
package com.norvenix.advancedabilities.commandevents.utils;

import java.util.ArrayList;

class Data{

    final String class_name;
    final String ability_id;
    final String event_name;
    final ArrayList<String> commands;

    Data(String event_name, String class_name, String ability_id, ArrayList<String> commands) {
        this.event_name = event_name;
        this.class_name = class_name;
        this.ability_id = ability_id;
        this.commands = commands;
    }

}
