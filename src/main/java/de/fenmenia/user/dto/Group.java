/*
 * Mutable bean pairing a group name with a Long ID, both null until set; User keeps a set of
 * these.
 */
package de.fenmenia.user.dto;

public class Group {

    private String name;
    private Long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
