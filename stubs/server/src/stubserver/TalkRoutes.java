// Backend stand-in (tests and the start command only): talk, comments, follows, reports and blocks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telredex.app.pts.util.AES256Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

/**
 * The talk routes (seed: stubs/server/data/talk.json).
 * <ul>
 * <li>Talk packets (TalkRequest, by getParams.req, to …/talk_server; also the sticker host's
 * talk_server): the main notice, the feed (20 posts a page, older than startRow), a post, its
 * replies, my posts, my liked posts, my notices, sticker groups and stickers, post and reply
 * reports. Writes (to …/talk_data_server, by the sender's class): ptstalk Packet$Talk (regist,
 * modify, delete; the images come as byte arrays and are stored as files), Packet$Like,
 * Packet$Reply; answered "success", "first" (a user's first post), "fail" or "deletedTalk".</li>
 * <li>E-mails: the app sends its login e-mail encoded with its own AES256Util when "encode"/isEncode
 * says so, and plain otherwise; users are found by either form. The feed's lists answer the
 * writer's e-mail plain (the feed compares it with the plain login), a single post and its replies
 * answer it encoded (those screens compare it with the encoded login).</li>
 * <li>Saved posts (TalkApi /pts_etc/savedTalks), blocks (UserBlockApi /api/v2/userBlock; kept in
 * Store.record("blocks") as {id, user, target, section, date}: a block of section PTS_TALK or ALL
 * hides the target's posts and replies from the blocker, ALL also their comments), comments
 * (/api/v2/comments…: lists, replies, likes and likers, posting, deleting, reports), follows
 * (/api/v1/follow/{userUid}/(un)Following/{targetIdx}; kept in Store.set("follow:&lt;userId&gt;") as
 * the followed ids), content and user reports (Store.record("item_reports"/"user_reports")).</li>
 * </ul>
 * Codes of the REST replies: 2000 done, 4000 refused, 4001 no such user, 4003 not the writer,
 * 4004 not found, 4009 already so.
 */
public final class TalkRoutes {
    private TalkRoutes() {
    }

    static final int PAGE = 20;
    static final String BEAN = "com.telredex.packet.pts.";

    static void register(Routes r, Packets p) {
        p.on("request_main_notice_info", q -> Packets.packet(BEAN + "PtsTalkMainNoticeBean", Store.get().data("talk").get("notice")));
        p.on("request_talk_list", TalkRoutes::feed);
        p.on("request_talk_individual_list", TalkRoutes::feed);
        p.on("request_talk_info", TalkRoutes::post);
        p.on("request_talk_reply_list", TalkRoutes::replies);
        p.on("request_mytalk_list", q -> mine(q, false));
        p.on("request_mylike_list", q -> mine(q, true));
        p.on("request_mynotice_info", TalkRoutes::notices);
        p.on("request_stamp_gr_list", TalkRoutes::stampGroups);
        p.on("request_stamp_list", TalkRoutes::stamps);
        p.on("request_talk_report", q -> report("talk_reports", q));
        p.on("request_reply_report", q -> report("reply_reports", q));
        p.on("request_talk_logout", q -> Packets.code("success"));
        p.on("com.telredex.ptstalk.packet.Packet$Talk", TalkRoutes::writeTalk);
        p.on("com.telredex.ptstalk.packet.Packet$Like", TalkRoutes::writeLike);
        p.on("com.telredex.ptstalk.packet.Packet$Reply", TalkRoutes::writeReply);

        r.get("/pts_etc/savedTalks", TalkRoutes::savedList);
        r.post("/pts_etc/savedTalks", c -> save(c, c.param("talkId"), true));
        r.delete("/pts_etc/savedTalks/{talkId}", c -> save(c, c.var("talkId"), false));

        r.post("/api/v2/userBlock", TalkRoutes::block);
        r.get("/api/v2/userBlock", TalkRoutes::blockList);
        r.delete("/api/v2/userBlock/{id}", TalkRoutes::unblock);

        r.get("/api/v2/comments", TalkRoutes::comments);
        r.post("/api/v2/comments", TalkRoutes::postComment);
        r.get("/api/v2/comments/{id}/replies", TalkRoutes::commentReplies);
        r.delete("/api/v2/comments/{id}", TalkRoutes::deleteComment);
        r.post("/api/v2/comments/{id}/report", TalkRoutes::reportComment);
        r.post("/api/v2/comments/{id}/liked", c -> likeComment(c, true));
        r.delete("/api/v2/comments/{id}/unliked", c -> likeComment(c, false));
        r.get("/api/v2/comments/{id}/likes", TalkRoutes::commentLikers);

        r.post("/api/v1/follow/{userUid}/following/{targetIdx}", c -> follow(c, true));
        r.post("/api/v1/follow/{userUid}/unFollowing/{targetIdx}", c -> follow(c, false));
        r.post("/api/v2/items/report", c -> restReport("item_reports", c));
        r.post("/api/v2/user/report", c -> restReport("user_reports", c));
    }

    // ---- state --------------------------------------------------------------------------------

    public static final class Post {
        public int idx, user;
        public String contents, stampGr, stampCd, date;
        public final List<String> images = new ArrayList<>();
        public final Set<Integer> likes = new LinkedHashSet<>();
        public boolean deleted;
    }

    public static final class TalkReply {
        public int idx, talk, user;
        public String contents, stampGr, stampCd, mention, date;
        public boolean deleted;
    }

    public static final class Notice {
        public int idx, receiver, sender, talk;
        public String type, contents, reply, date;
    }

    public static final class Comment {
        public int id, themeId, user, parentId;
        public String type, contents, stampGr, stampCd, mention;
        public long created, modified;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public boolean deleted;
    }

    /** The talk state of one Store (a reset Store gets a fresh one, seeded from talk.json). */
    public static final class State {
        public final Map<Integer, Post> posts = new LinkedHashMap<>();
        public final Map<Integer, TalkReply> replies = new LinkedHashMap<>();
        public final List<Notice> notices = new ArrayList<>();
        public final Map<Integer, Comment> comments = new LinkedHashMap<>();
        /** Saved post ids by user, in the order saved. */
        public final Map<Integer, Set<Integer>> saved = new LinkedHashMap<>();
        int nextPost, nextReply, nextNotice, nextComment;

        State(Store store) {
            JsonObject d = store.data("talk");
            for (JsonElement e : Store.arr(d, "posts")) {
                JsonObject o = e.getAsJsonObject();
                Post p = new Post();
                p.idx = Json.num(o, "talk_idx", 0);
                p.user = Json.num(o, "user", 0);
                p.contents = Json.str(o, "contents");
                p.date = Json.str(o, "date");
                for (int i = 1; i <= Json.num(o, "images", 0); i++) p.images.add(Store.fileUrl("talk/" + p.idx + "_" + i + "_720x720.jpg"));
                stamp(Json.str(o, "stamp"), p);
                for (JsonElement l : Store.arr(o, "likes")) p.likes.add(l.getAsInt());
                posts.put(p.idx, p);
                nextPost = Math.max(nextPost, p.idx);
            }
            for (JsonElement e : Store.arr(d, "replies")) {
                JsonObject o = e.getAsJsonObject();
                TalkReply r = new TalkReply();
                r.idx = ++nextReply;
                r.talk = Json.num(o, "talk_idx", 0);
                r.user = Json.num(o, "user", 0);
                r.contents = Json.str(o, "contents");
                r.date = Json.str(o, "date");
                String[] s = split(Json.str(o, "stamp"));
                r.stampGr = s[0];
                r.stampCd = s[1];
                replies.put(r.idx, r);
                Post p = posts.get(r.talk);
                notice(this, p.user, store.user(r.user), r.talk, "reply", REPLIED, r.contents, r.date);
            }
            for (JsonElement e : Store.arr(d, "comments")) {
                JsonObject o = e.getAsJsonObject();
                Comment c = comment(o, Json.str(o, "type"), Json.num(o, "themeId", 0), 0);
                for (JsonElement re : Store.arr(o, "replies")) comment(re.getAsJsonObject(), c.type, c.themeId, c.id);
            }
        }

        private Comment comment(JsonObject o, String type, int themeId, int parentId) {
            Comment c = new Comment();
            c.id = ++nextComment;
            c.type = type;
            c.themeId = themeId;
            c.parentId = parentId;
            c.user = Json.num(o, "user", 0);
            c.contents = Json.str(o, "contents");
            c.created = c.modified = Store.day(Json.str(o, "date"));
            String[] s = split(Json.str(o, "stamp"));
            c.stampGr = s[0];
            c.stampCd = s[1];
            for (JsonElement l : Store.arr(o, "likes")) c.likes.add(l.getAsInt());
            comments.put(c.id, c);
            return c;
        }

        private static void stamp(String groupAndStamp, Post p) {
            String[] s = split(groupAndStamp);
            p.stampGr = s[0];
            p.stampCd = s[1];
        }

        private static String[] split(String groupAndStamp) {
            return groupAndStamp == null ? new String[2] : groupAndStamp.split("/", 2);
        }
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** The talk state of the current Store (tests read what was stored; lock it while reading). */
    public static State state() {
        Store store = Store.get();
        synchronized (STATES) {
            return STATES.computeIfAbsent(store, State::new);
        }
    }

    // ---- users --------------------------------------------------------------------------------

    /** The app's own encoding of e-mails in talk packets. */
    static String enc(String s) {
        try {
            return new AES256Util().aesEncode(s);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user by session, e-mail, id, or e-mail encoded as the app encodes it. */
    static Store.User person(String token) {
        if (token == null || token.isEmpty()) return null;
        Store store = Store.get();
        Store.User u = store.userByToken(token);
        if (u != null) return u;
        for (Store.User x : store.users()) if (x.email != null && token.equals(enc(x.email))) return x;
        return null;
    }

    /** Has the user blocked the target in one of the sections? */
    static boolean blocked(Store.User user, int target, String... sections) {
        if (user == null) return false;
        List<JsonObject> blocks = Store.get().record("blocks");
        synchronized (blocks) {
            for (JsonObject b : blocks) {
                if (Json.num(b, "user", 0) == user.id && Json.num(b, "target", 0) == target) {
                    for (String s : sections) if (s.equals(Json.str(b, "section"))) return true;
                }
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String stampUrl(String group, String stamp) {
        return group == null || stamp == null ? null : Store.fileUrl("talk_stamp/" + group + "/img_" + stamp + "_160x160.png");
    }

    // ---- talk reads ---------------------------------------------------------------------------

    static JsonObject postBean(State s, Post p, Store.User viewer, boolean encodedEmail) {
        Store.User w = Store.get().user(p.user);
        JsonObject o = Json.obj("idx", (long) p.user, "talk_idx", String.valueOf(p.idx),
                "email", w == null ? null : encodedEmail ? enc(w.email) : w.email,
                "talk_contents", p.contents, "like_cnt", String.valueOf(p.likes.size()),
                "reply_cnt", String.valueOf(liveReplies(s, p.idx, viewer).size()),
                "stamp_gr_cd", p.stampGr, "stamp_cd", p.stampCd, "stamp_img", stampUrl(p.stampGr, p.stampCd),
                "indate", p.date, "ldate", p.date, "nick", w == null ? null : w.nick, "img_url", w == null ? null : w.img,
                "like_yn", viewer != null && p.likes.contains(viewer.id) ? "Y" : "N",
                // The viewer's own restriction on writing (the app reads it off the first post).
                "block_yn", viewer != null && viewer.blockLevel > 0 ? "Y" : "N",
                "saved", viewer != null && s.saved.getOrDefault(viewer.id, new LinkedHashSet<>()).contains(p.idx),
                "startRow", 0, "rowsize", PAGE);
        for (int i = 0; i < p.images.size(); i++) o.addProperty(i == 0 ? "talk_img" : "talk_img" + (i + 1), p.images.get(i));
        return o;
    }

    static List<Post> posts(State s, Store.User viewer, Predicate<Post> filter) {
        List<Post> out = new ArrayList<>();
        for (Post p : s.posts.values()) {
            if (!p.deleted && !blocked(viewer, p.user, "PTS_TALK", "ALL") && filter.test(p)) out.add(p);
        }
        out.sort(Comparator.comparingInt((Post p) -> p.idx).reversed());
        return out;
    }

    static List<TalkReply> liveReplies(State s, int talk, Store.User viewer) {
        List<TalkReply> out = new ArrayList<>();
        for (TalkReply r : s.replies.values()) {
            if (r.talk == talk && !r.deleted && !blocked(viewer, r.user, "PTS_TALK", "ALL")) out.add(r);
        }
        return out;
    }

    static JsonArray postBeans(State s, List<Post> list, Store.User viewer) {
        JsonArray a = new JsonArray();
        for (Post p : list) a.add(postBean(s, p, viewer, false));
        return a;
    }

    /** The feed: newest first, PAGE posts older than startRow (a talk_idx; 0 = from the newest). */
    static Object feed(Packets.PacketCall q) {
        State s = state();
        synchronized (s) {
            Store.User viewer = person(q.param("email"));
            int startRow = q.paramInt("startRow", 0);
            List<Post> list = posts(s, viewer, p -> startRow <= 0 || p.idx < startRow);
            return Packets.packet("[L" + BEAN + "PtsTalkBean;", postBeans(s, Store.slice(list, 0, PAGE), viewer));
        }
    }

    /** One post, e-mail encoded; a missing or deleted post answers no bean. */
    static Object post(Packets.PacketCall q) {
        State s = state();
        synchronized (s) {
            Post p = s.posts.get(q.paramInt("talk_idx", 0));
            Store.User viewer = person(q.param("email"));
            boolean shown = p != null && !p.deleted;
            return Packets.packet(BEAN + "PtsTalkBean2", shown ? postBean(s, p, viewer, true) : null);
        }
    }

    static Object replies(Packets.PacketCall q) {
        State s = state();
        synchronized (s) {
            Store.User viewer = person(q.param("email"));
            JsonArray a = new JsonArray();
            for (TalkReply r : liveReplies(s, q.paramInt("talk_idx", 0), viewer)) {
                Store.User w = Store.get().user(r.user);
                Store.User m = person(r.mention);
                a.add(Json.obj("reply_idx", String.valueOf(r.idx), "talk_idx", String.valueOf(r.talk),
                        "reply_contents", r.contents, "email", enc(w.email), "stamp_gr_cd", r.stampGr,
                        "stamp_cd", r.stampCd, "stamp_img", stampUrl(r.stampGr, r.stampCd), "indate", r.date,
                        "ldate", r.date, "nick", w.nick, "img_url", w.img, "mention", r.mention,
                        "mention_nick", m == null ? null : m.nick, "startRow", 0, "rowsize", PAGE));
            }
            return Packets.packet("[L" + BEAN + "PtsTalkReplyBean;", a);
        }
    }

    /** The user's own posts, or the posts the user likes. */
    static Object mine(Packets.PacketCall q, boolean liked) {
        State s = state();
        synchronized (s) {
            Store.User u = person(q.param("email"));
            if (u == null) return Packets.packet("[L" + BEAN + "PtsTalkBean;", new JsonArray());
            List<Post> list = posts(s, u, p -> liked ? p.likes.contains(u.id) : p.user == u.id);
            return Packets.packet("[L" + BEAN + "PtsTalkBean;", postBeans(s, list, u));
        }
    }

    /** What happened to the user's posts (replies, likes, mentions), oldest first. */
    static Object notices(Packets.PacketCall q) {
        State s = state();
        synchronized (s) {
            Store.User u = person(q.param("email"));
            JsonArray a = new JsonArray();
            for (Notice n : s.notices) {
                if (u == null || n.receiver != u.id) continue;
                Store.User from = Store.get().user(n.sender);
                Post p = s.posts.get(n.talk);
                a.add(Json.obj("notice_idx", String.valueOf(n.idx), "receiver_email", u.email,
                        "notice_contents", n.contents, "indate", n.date, "notice_date", n.date,
                        "talk_idx", String.valueOf(n.talk), "sender_nick", from.nick, "sender_email", from.email,
                        "sender_img", from.img, "reply_contents", n.reply, "notice_type", n.type,
                        "talk_img", p == null || p.images.isEmpty() ? null : p.images.get(0)));
            }
            return Packets.packet("[L" + BEAN + "PtsTalkUserNoticeBean;", a);
        }
    }

    static Object stampGroups(Packets.PacketCall q) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement e : Store.arr(Store.get().data("talk"), "stampGroups")) {
            JsonObject g = e.getAsJsonObject();
            String cd = Json.str(g, "cd");
            a.add(Json.obj("stamp_gr_idx", String.valueOf(++i), "stamp_gr_cd", cd, "stamp_gr_nm", Json.str(g, "nm"),
                    "stamp_gr_img", Store.fileUrl("talk_stamp/" + cd + "/group_" + cd + "_96x96.png"),
                    "use_yn", "Y", "capacity", Json.str(g, "capacity"), "cpi_yn", "N"));
        }
        return Packets.packet("[L" + BEAN + "PtsTalkStampGroupBean;", a);
    }

    static Object stamps(Packets.PacketCall q) {
        String group = q.param("stamp_gr_cd");
        JsonArray a = new JsonArray();
        for (JsonElement e : Store.arr(Store.get().data("talk"), "stampGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (!Json.str(g, "cd").equals(group)) continue;
            int i = 0;
            for (JsonElement st : Store.arr(g, "stamps")) {
                String cd = st.getAsString();
                a.add(Json.obj("stamp_idx", String.valueOf(++i), "stamp_cd", cd, "stamp_gr_cd", group,
                        "stamp_nm", cd, "stamp_img", stampUrl(group, cd), "use_yn", "Y"));
            }
        }
        return Packets.packet("[L" + BEAN + "PtsTalkStampBean;", a);
    }

    static Object report(String list, Packets.PacketCall q) {
        JsonObject params = q.data().getAsJsonObject("getParams");
        JsonObject rec = params == null ? new JsonObject() : params.deepCopy();
        Store.User u = person(q.param("email"));
        rec.addProperty("reporter", u == null ? null : u.id);
        rec.addProperty("date", now());
        Store.get().record(list).add(rec);
        return Packets.code(u == null ? "fail" : "success");
    }

    // ---- talk writes --------------------------------------------------------------------------

    static byte[] bytes(JsonElement e) {
        if (e == null || !e.isJsonArray()) return null;
        JsonArray a = e.getAsJsonArray();
        byte[] b = new byte[a.size()];
        for (int i = 0; i < b.length; i++) b[i] = a.get(i).getAsByte();
        return b;
    }

    static final String REPLIED = "님이 회원님의 글에 댓글을 남겼습니다.";

    static void notice(State s, int receiver, Store.User sender, int talk, String type, String contents, String reply, String date) {
        if (sender == null || receiver == sender.id) return;
        Notice n = new Notice();
        n.idx = ++s.nextNotice;
        n.receiver = receiver;
        n.sender = sender.id;
        n.talk = talk;
        n.type = type;
        n.contents = contents;
        n.reply = reply;
        n.date = date;
        s.notices.add(n);
    }

    static Object writeTalk(Packets.PacketCall q) {
        State s = state();
        synchronized (s) {
            JsonObject d = q.data();
            String type = Json.str(d, "req_type");
            Store.User u = person(Json.str(d, "email"));
            Post p = s.posts.get(Json.num(d, "talk_idx", 0));
            if ("delete".equals(type)) {
                if (p == null || p.deleted) return Packets.code("deletedTalk");
                p.deleted = true;
                return Packets.code("success");
            }
            String contents = Json.str(d, "talk_contents");
            if (u == null || u.blockLevel > 0 || contents == null || contents.trim().isEmpty()) return Packets.code("fail");
            boolean first = false;
            if ("regist".equals(type)) {
                first = posts(s, null, x -> x.user == u.id).isEmpty();
                p = new Post();
                p.idx = ++s.nextPost;
                p.user = u.id;
                p.date = now();
                s.posts.put(p.idx, p);
            } else if ("modify".equals(type)) {
                if (p == null || p.deleted) return Packets.code("deletedTalk");
                if (p.user != u.id) return Packets.code("fail");
            } else {
                return Packets.code("fail");
            }
            p.contents = contents;
            p.stampGr = Json.str(d, "stamp_gr_cd");
            p.stampCd = Json.str(d, "stamp_cd");
            // A new post always brings its images; an edit only when they changed.
            if (!"N".equals(Json.str(d, "img_modify_yn"))) {
                p.images.clear();
                for (int i = 1; i <= 8; i++) {
                    byte[] b = bytes(d.get(i == 1 ? "imageData" : "imageData" + i));
                    if (b != null) p.images.add(Store.get().putFile("talk/" + p.idx + "_" + (p.images.size() + 1) + "_" + System.nanoTime() + ".jpg", "image/jpeg", b));
                }
            }
            return Packets.code(first ? "first" : "success");
        }
    }

    static Object writeLike(Packets.PacketCall q) {
        State s = state();
        synchronized (s) {
            JsonObject d = q.data();
            Post p = s.posts.get(Json.num(d, "talk_idx", 0));
            Store.User u = person(Json.str(d, "email"));
            if (p == null || p.deleted) return Packets.code("deletedTalk");
            if (u == null || p.user == u.id) return Packets.code("fail");
            if ("regist".equals(Json.str(d, "req_type"))) {
                if (p.likes.add(u.id)) notice(s, p.user, u, p.idx, "like", "님이 회원님의 글을 좋아합니다.", null, now());
            } else {
                p.likes.remove(u.id);
            }
            return Packets.code("success");
        }
    }

    static Object writeReply(Packets.PacketCall q) {
        State s = state();
        synchronized (s) {
            JsonObject d = q.data();
            Post p = s.posts.get(Json.num(d, "talk_idx", 0));
            if ("delete".equals(Json.str(d, "req_type"))) {
                TalkReply r = s.replies.get(Json.num(d, "reply_idx", 0));
                if (r == null || r.deleted || p == null || r.talk != p.idx) return Packets.code("fail");
                r.deleted = true;
                return Packets.code("success");
            }
            if (p == null || p.deleted) return Packets.code("deletedTalk");
            Store.User u = person(Json.str(d, "email"));
            String contents = Json.str(d, "reply_contents");
            String stampCd = Json.str(d, "stamp_cd");
            if (u == null || u.blockLevel > 0 || ((contents == null || contents.trim().isEmpty()) && stampCd == null)) {
                return Packets.code("fail");
            }
            TalkReply r = new TalkReply();
            r.idx = ++s.nextReply;
            r.talk = p.idx;
            r.user = u.id;
            r.contents = contents;
            r.stampGr = Json.str(d, "stamp_gr_cd");
            r.stampCd = stampCd;
            r.mention = Json.str(d, "mention");
            r.date = now();
            s.replies.put(r.idx, r);
            notice(s, p.user, u, p.idx, "reply", REPLIED, contents, now());
            Store.User m = person(r.mention);
            if (m != null && m.id != p.user) notice(s, m.id, u, p.idx, "mention", "님이 회원님을 언급했습니다.", contents, now());
            return Packets.code("success");
        }
    }

    // ---- saved posts --------------------------------------------------------------------------

    static Object savedList(Call c) {
        State s = state();
        synchronized (s) {
            Store.User u = c.user();
            int page = c.paramInt("page", 0), size = c.paramInt("pageSize", 10);
            List<Post> list = new ArrayList<>();
            if (u != null) {
                List<Integer> ids = new ArrayList<>(s.saved.getOrDefault(u.id, new LinkedHashSet<>()));
                for (int i = ids.size() - 1; i >= 0; i--) {
                    Post p = s.posts.get(ids.get(i));
                    if (p != null && !p.deleted) list.add(p);
                }
            }
            List<Post> slice = Store.slice(list, page * size, size);
            return Json.obj("code", u == null ? 4001 : 2000, "data", Json.obj("talks", postBeans(s, slice, u),
                    "hasNext", (page + 1) * size < list.size()));
        }
    }

    static Object save(Call c, String talkId, boolean on) {
        State s = state();
        synchronized (s) {
            Store.User u = c.user();
            Post p = s.posts.get(parse(talkId));
            if (u == null) return Json.obj("code", 4001, "message", "로그인이 필요합니다.");
            if (p == null || p.deleted) return Json.obj("code", 4004, "message", "삭제된 게시글입니다.");
            Set<Integer> mine = s.saved.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
            boolean changed = on ? mine.add(p.idx) : mine.remove(p.idx);
            return Json.obj("code", changed ? 2000 : 4009, "message", changed ? "success" : "이미 처리되었습니다.");
        }
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- blocks -------------------------------------------------------------------------------

    static Object block(Call c) {
        Store store = Store.get();
        Store.User u = person(c.param("userToken"));
        Store.User t = person(c.param("targetUserToken"));
        String section = c.param("blockSection", "ALL");
        if (u == null || t == null) return Json.obj("code", 4001, "message", "사용자를 찾을 수 없습니다.");
        if (u.id == t.id) return Json.obj("code", 4000, "message", "자기 자신은 차단할 수 없습니다.");
        if (blocked(u, t.id, section)) return Json.obj("code", 4009, "message", "이미 차단한 사용자입니다.");
        store.record("blocks").add(Json.obj("id", store.nextId("block"), "user", u.id, "target", t.id,
                "section", section, "date", now()));
        return Json.obj("code", 2000, "message", "success");
    }

    static Object blockList(Call c) {
        Store store = Store.get();
        Store.User u = person(c.param("userToken"));
        int page = c.paramInt("page", 0);
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> blocks = store.record("blocks");
        synchronized (blocks) {
            for (JsonObject b : blocks) if (u != null && Json.num(b, "user", 0) == u.id) mine.add(b);
        }
        JsonArray a = new JsonArray();
        for (JsonObject b : Store.slice(mine, page * PAGE, PAGE)) {
            Store.User t = store.user(Json.num(b, "target", 0));
            a.add(Json.obj("id", Json.num(b, "id", 0), "blockUserEmail", t.email, "blockUserIdx", t.id,
                    "nick", t.nick, "imgUrl", t.img, "blockSection", Json.str(b, "section")));
        }
        return Json.obj("code", 2000, "data", Json.obj("blockUserList", Json.obj("searchUserBlockList", a,
                "totalCount", mine.size(), "hasNext", (page + 1) * PAGE < mine.size())));
    }

    static Object unblock(Call c) {
        List<JsonObject> blocks = Store.get().record("blocks");
        boolean removed = blocks.removeIf(b -> Json.num(b, "id", 0) == parse(c.var("id")));
        return Json.obj("code", removed ? 2000 : 4004, "message", removed ? "success" : "차단 내역이 없습니다.");
    }

    // ---- comments -----------------------------------------------------------------------------

    /** The viewer's view of a comment (OutBoundSearchComment). */
    static JsonObject commentBean(State s, Comment c, Store.User viewer) {
        Store.User w = Store.get().user(c.user);
        return Json.obj("contents", c.contents, "createdAt", c.created, "id", c.id, "imgUrl", w.img,
                "lastModifiedAt", c.modified, "likedByMyself", viewer != null && c.likes.contains(viewer.id),
                "likedCount", c.likes.size(), "mention", c.mention, "nick", w.nick,
                "repliesCount", commentReplies(s, c.id, viewer).size(), "stampUrl", stampUrl(c.stampGr, c.stampCd),
                "status", !c.deleted, "writer", w.email, "writerIdx", w.id);
    }

    static List<Comment> commentReplies(State s, int parent, Store.User viewer) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : s.comments.values()) {
            if (c.parentId == parent && !c.deleted && !blocked(viewer, c.user, "ALL")) out.add(c);
        }
        return out;
    }

    /** Top-level comments of an item, newest first; a deleted one stays (as deleted) while replies live under it. */
    static Object comments(Call call) {
        State s = state();
        synchronized (s) {
            Store.User viewer = person(call.param("userToken"));
            String type = call.param("commentThemeType");
            int themeId = call.paramInt("themeId", 0), page = call.paramInt("page", 0);
            List<Comment> list = new ArrayList<>();
            for (Comment c : s.comments.values()) {
                if (c.parentId != 0 || c.themeId != themeId || !c.type.equals(type) || blocked(viewer, c.user, "ALL")) continue;
                if (!c.deleted || !commentReplies(s, c.id, viewer).isEmpty()) list.add(c);
            }
            list.sort(Comparator.comparingLong((Comment c) -> c.created).thenComparingInt(c -> c.id).reversed());
            JsonArray a = new JsonArray();
            for (Comment c : Store.slice(list, page * PAGE, PAGE)) a.add(commentBean(s, c, viewer));
            return Json.obj("code", 2000, "data", Json.obj("comments", Json.obj("hasNext", (page + 1) * PAGE < list.size(),
                    "totalCount", list.size(), "outBoundSearchComment", a)));
        }
    }

    static Object commentReplies(Call call) {
        State s = state();
        synchronized (s) {
            Store.User viewer = person(call.param("userToken"));
            int page = call.paramInt("page", 0), size = 10;
            List<Comment> list = commentReplies(s, parse(call.var("id")), viewer);
            JsonArray a = new JsonArray();
            for (Comment c : Store.slice(list, page * size, size)) a.add(commentBean(s, c, viewer));
            return Json.obj("code", 2000, "data", Json.obj("commentReplies", Json.obj("hasNext", (page + 1) * size < list.size(),
                    "totalCount", list.size(), "searchCommentReplies", a)));
        }
    }

    /** PostComment, or PostReplies (a parentId above 0) to the same path. */
    static Object postComment(Call call) {
        State s = state();
        synchronized (s) {
            Store.User u = person(call.param("userToken"));
            String contents = call.param("contents", ""), stampCd = call.param("stampCd");
            int parentId = call.paramInt("parentId", 0);
            Comment parent = s.comments.get(parentId);
            if (u == null) return Json.obj("code", 4001, "data", Json.obj("message", "로그인이 필요합니다."));
            if (contents.trim().isEmpty() && (stampCd == null || stampCd.isEmpty())) {
                return Json.obj("code", 4000, "data", Json.obj("message", "내용이 없습니다."));
            }
            if (parentId > 0 && (parent == null || parent.deleted)) return Json.obj("code", 4004, "data", Json.obj("message", "삭제된 댓글입니다."));
            Comment c = new Comment();
            c.id = ++s.nextComment;
            c.type = parent != null ? parent.type : call.param("commentThemeType");
            c.themeId = parent != null ? parent.themeId : call.paramInt("themeId", 0);
            c.parentId = parentId;
            c.user = u.id;
            c.contents = contents;
            c.stampGr = call.param("stampGrCd", "").isEmpty() ? null : call.param("stampGrCd");
            c.stampCd = stampCd == null || stampCd.isEmpty() ? null : stampCd;
            c.mention = call.param("mention", "").trim().isEmpty() ? null : call.param("mention").trim();
            c.created = c.modified = System.currentTimeMillis();
            s.comments.put(c.id, c);
            Store.Item it = Store.get().item(c.themeId);
            if (it != null) AccountRoutes.notifyUser(u, it.makerId, "COMMENT", it);
            return Json.obj("code", 2000, "data", Json.obj("message", "success"));
        }
    }

    /** The user token of a body that is one JSON string (the app's @Body String). */
    static String bodyToken(Call call) {
        JsonElement e = call.json();
        return e != null && e.isJsonPrimitive() ? e.getAsString() : call.param("userToken");
    }

    static Object deleteComment(Call call) {
        State s = state();
        synchronized (s) {
            Comment c = s.comments.get(parse(call.var("id")));
            Store.User u = person(bodyToken(call));
            if (c == null || c.deleted) return Json.obj("code", 4004, "data", Json.obj("message", "삭제된 댓글입니다."));
            if (u == null || u.id != c.user) return Json.obj("code", 4003, "data", Json.obj("message", "작성자만 삭제할 수 있습니다."));
            c.deleted = true;
            return Json.obj("code", 2000, "data", Json.obj("message", "success"));
        }
    }

    static Object reportComment(Call call) {
        Comment c = state().comments.get(parse(call.var("id")));
        Store.User u = person(call.param("reporter"));
        if (c == null || u == null) return Json.obj("code", 4004, "data", Json.obj("message", "신고할 수 없습니다."));
        Store.get().record("comment_reports").add(Json.obj("commentId", c.id, "reporter", u.id,
                "reportCd", call.param("reportCd"), "etcReason", call.param("etcReason"), "date", now()));
        return Json.obj("code", 2000, "data", Json.obj("message", "success"));
    }

    static Object likeComment(Call call, boolean on) {
        State s = state();
        synchronized (s) {
            Comment c = s.comments.get(parse(call.var("id")));
            Store.User u = person(bodyToken(call));
            if (c == null || u == null) return Reply.json(404, Json.obj("code", 4004));
            if (on) c.likes.add(u.id);
            else c.likes.remove(u.id);
            return Json.obj("code", 2000);
        }
    }

    /** Who liked a comment, last liker first, with whether the viewer follows each. */
    static Object commentLikers(Call call) {
        State s = state();
        synchronized (s) {
            Comment c = s.comments.get(parse(call.var("id")));
            Store.User viewer = person(call.param("userToken"));
            int page = call.paramInt("page", 0);
            List<Integer> ids = c == null ? new ArrayList<>() : new ArrayList<>(c.likes);
            java.util.Collections.reverse(ids);
            Set<String> follows = viewer == null ? null : Store.get().set("follow:" + viewer.id);
            JsonArray a = new JsonArray();
            for (int id : Store.slice(ids, page * PAGE, PAGE)) {
                Store.User l = Store.get().user(id);
                a.add(Json.obj("followed", follows == null ? null : follows.contains(String.valueOf(id)),
                        "imgUrl", l.img, "nick", l.nick, "writer", l.email, "writerIdx", l.id, "platform", l.type));
            }
            return Json.obj("code", 2000, "data", Json.obj("commentLikedList", Json.obj("hasNext", (page + 1) * PAGE < ids.size(),
                    "totalCount", ids.size(), "searchCommentLiked", a)));
        }
    }

    // ---- follows and reports ------------------------------------------------------------------

    static Object follow(Call call, boolean on) {
        Store.User u = person(call.var("userUid"));
        Store.User t = Store.get().user(parse(call.var("targetIdx")));
        if (u == null || t == null) return Json.obj("code", 4001, "data", Json.obj("message", "사용자를 찾을 수 없습니다."));
        if (u.id == t.id) return Json.obj("code", 4000, "data", Json.obj("message", "자기 자신은 팔로우할 수 없습니다."));
        Set<String> follows = Store.get().set("follow:" + u.id);
        boolean changed = on ? follows.add(String.valueOf(t.id)) : follows.remove(String.valueOf(t.id));
        if (changed && on) AccountRoutes.notifyUser(u, t.id, "FOLLOW", null);
        return Json.obj("code", changed ? 2000 : 4009, "data", Json.obj("message", changed ? "success" : "이미 처리되었습니다."));
    }

    static Object restReport(String list, Call call) {
        Store.User u = person(call.param("myToken"));
        if (u == null) return Json.obj("code", 4001, "data", Json.obj("message", "로그인이 필요합니다."));
        JsonObject rec = call.jsonObject().deepCopy();
        rec.addProperty("reporter", u.id);
        rec.addProperty("date", now());
        Store.get().record(list).add(rec);
        return Json.obj("code", 2000, "data", Json.obj("message", "success"));
    }
}
