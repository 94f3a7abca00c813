/*
 * Holds one player's codes, name, team and availability details as strings, and implements
 * Parcelable. Only PlayerCode, PlayerName, TeamCode and gameCode are written to and read from the
 * parcel, in that order; the other fields are set only through setters on the instance holding
 * them. toString yields the player name.
 */
package com.ralnolor.apttten.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Player implements Parcelable {
    /**
     * The framework finds this field by name; createFromParcel hands off to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
    /**
     * All ten fields are unchecked strings. Capitalised names such as PlayerCode are separate
     * fields from lowercase ones and keep their own accessors.
     */
    private String PlayerCode, PlayerName, TeamCode, gameCode, TeamName, playerAvailabilityClass, playerAvailabilityTitle, playerPhoto, playerAvailability, userCode;

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getPlayerAvailabilityClass() {
        return playerAvailabilityClass;
    }

    public void setPlayerAvailabilityClass(String playerAvailabilityClass) {
        this.playerAvailabilityClass = playerAvailabilityClass;
    }

    public String getPlayerAvailabilityTitle() {
        return playerAvailabilityTitle;
    }

    public void setPlayerAvailabilityTitle(String playerAvailabilityTitle) {
        this.playerAvailabilityTitle = playerAvailabilityTitle;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public void setPlayerPhoto(String playerPhoto) {
        this.playerPhoto = playerPhoto;
    }

    public String getPlayerAvailability() {
        return playerAvailability;
    }

    public void setPlayerAvailability(String playerAvailability) {
        this.playerAvailability = playerAvailability;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Player() {
    }

    /**
     * The order must match writeToParcel: code, name, team code, then game code.
     */
    protected Player(Parcel in) {
        PlayerCode = in.readString();
        PlayerName = in.readString();
        TeamCode = in.readString();
        gameCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PlayerCode);
        dest.writeString(PlayerName);
        dest.writeString(TeamCode);
        dest.writeString(gameCode);
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getTeamCode() {
        return TeamCode;
    }

    public void setTeamCode(String teamCode) {
        TeamCode = teamCode;
    }

    public String getPlayerCode() {
        return PlayerCode;
    }

    public void setPlayerCode(String playerCode) {
        PlayerCode = playerCode;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    public void setPlayerName(String playerName) {
        PlayerName = playerName;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcel.
        return 0;
    }

    /**
     * Returning the name lets anything that renders an object through toString show the player's
     * name. This returns null when no name has been set.
     */
    @Override
    public String toString() {
        return this.getPlayerName();
    }
}
