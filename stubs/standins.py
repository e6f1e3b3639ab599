#!/usr/bin/env python3
"""Stand-ins for two servers that can't be had here; each serves on loopback.

1. The IPTV provider's panel (the Xtream-style `player_api.php` that network/XtreamApi.java and
   LoginViewModel call, and the stream URLs that the app builds). It serves what panel_data.json
   holds: the account check, the live/VOD/series category lists and stream lists (filtered by
   category_id), get_series_info, get_vod_info, get_short_epg, and /live, /movie and /series media.
   Dates ("added", "last_modified") and the programme guide are computed from the current time.
2. The app's update server (AppUpdateManager.checkUpdate): it answers update.json.

    python3 stubs/standins.py --panel 8080 --update 8081 [--update-data FILE]

Port 0 picks a free port. The first line printed is "panel=<port> update=<port>".
"""
import argparse
import base64
import json
import os
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DAY = 86400


def load(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


def ts_bytes(packets=8):
    """MPEG-TS null packets: a stream that a player's extractor recognises and that holds no track."""
    return (b"\x47\x1f\xff\x10" + b"\xff" * 184) * packets


class PanelHandler(BaseHTTPRequestHandler):
    data = None

    def log_message(self, *args):
        pass

    def send_json(self, value, code=200):
        body = json.dumps(value).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_bytes(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def user(self, name, password):
        for u in self.data["users"]:
            if u["username"] == name and u["password"] == password:
                return u
        return None

    def do_GET(self):
        url = urlparse(self.path)
        parts = [p for p in url.path.split("/") if p]
        if parts and parts[-1] == "player_api.php":
            q = {k: v[0] for k, v in parse_qs(url.query).items()}
            return self.api(q)
        if len(parts) == 4 and parts[0] in ("live", "movie", "series"):
            return self.media(*parts)
        self.send_json({"error": "not found"}, 404)

    def api(self, q):
        account = self.user(q.get("username"), q.get("password"))
        action = q.get("action")
        if account is None:
            # A panel answers a failed login with auth 0, and lists with nothing.
            return self.send_json({"user_info": {"auth": 0}} if action is None else [])
        now = int(time.time())
        if action is None:
            return self.send_json({
                "user_info": {
                    "username": account["username"], "status": account["status"], "auth": 1,
                    "exp_date": str(now + account["days_left"] * DAY),
                    "max_connections": str(account["max_connections"]),
                },
                "server_info": {"url": self.headers.get("Host", "").split(":")[0],
                                "port": str(self.server.server_port), "server_protocol": "http",
                                "timezone": "UTC"},
            })
        kinds = {"live": "live", "vod": "vod", "series": "series"}
        for kind in kinds:
            if action == "get_%s_categories" % kind:
                return self.send_json(self.data[kind + "_categories"])
        streams = {"get_live_streams": "live", "get_vod_streams": "vod", "get_series": "series"}
        if action in streams:
            items = self.data[streams[action]]
            if "category_id" in q:
                items = [i for i in items if i["category_id"] == q["category_id"]]
            return self.send_json([self.dated(i, now) for i in items])
        if action == "get_series_info":
            return self.series_info(q.get("series_id"), now)
        if action == "get_vod_info":
            vod = self.find("vod", "stream_id", q.get("vod_id"))
            if vod is None:
                return self.send_json({"info": [], "movie_data": []})
            return self.send_json({
                "info": {"name": vod["name"], "plot": vod.get("plot", ""), "genre": vod.get("genre", ""),
                         "movie_image": vod.get("stream_icon", ""), "rating": vod.get("rating", "")},
                "movie_data": {"stream_id": vod["stream_id"], "name": vod["name"],
                               "container_extension": vod["container_extension"]},
            })
        if action == "get_short_epg":
            return self.short_epg(q.get("stream_id"), int(q.get("limit", "4")), now)
        self.send_json([])

    def find(self, kind, key, value):
        for item in self.data[kind]:
            if str(item[key]) == str(value):
                return item
        return None

    @staticmethod
    def dated(item, now):
        """Turns the data file's day offsets into the panel's epoch-second strings."""
        out = {k: v for k, v in item.items() if not k.endswith("_days_ago") and k not in ("seasons", "programmes")}
        for key in ("added", "last_modified"):
            if key + "_days_ago" in item:
                out[key] = str(now - item[key + "_days_ago"] * DAY)
        return out

    def series_info(self, series_id, now):
        series = self.find("series", "series_id", series_id)
        if series is None:
            return self.send_json({"seasons": [], "info": {}, "episodes": {}})
        episodes, seasons = {}, []
        for season in series["seasons"]:
            number = season["season"]
            seasons.append({"season_number": number, "name": "Season %d" % number,
                            "episode_count": len(season["episodes"])})
            episodes[str(number)] = [{
                "id": str(ep["id"]), "episode_num": index + 1, "season": number,
                "title": "%s - S%02dE%02d - %s" % (series["name"], number, index + 1, ep["title"]),
                "container_extension": ep.get("container_extension", "mp4"),
                "info": {"duration_secs": ep.get("duration", 1500)},
            } for index, ep in enumerate(season["episodes"])]
        info = self.dated(series, now)
        return self.send_json({"seasons": seasons, "info": info, "episodes": episodes})

    def short_epg(self, stream_id, limit, now):
        channel = self.find("live", "stream_id", stream_id)
        if channel is None or not channel.get("programmes"):
            return self.send_json({"epg_listings": []})
        # The channel's programmes repeat back to back from midnight UTC; the guide starts with
        # the one on air now.
        programmes = channel["programmes"]
        cycle = sum(p["minutes"] for p in programmes) * 60
        start = now - now % DAY
        start += (now - start) // cycle * cycle
        listings, index = [], 0
        while len(listings) < limit:
            p = programmes[index % len(programmes)]
            stop = start + p["minutes"] * 60
            if stop > now:
                listings.append({
                    "id": str(len(listings) + 1), "epg_id": str(stream_id),
                    "title": base64.b64encode(p["title"].encode()).decode(),
                    "description": base64.b64encode(p.get("description", "").encode()).decode(),
                    "start": time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime(start)),
                    "end": time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime(stop)),
                    "start_timestamp": str(start), "stop_timestamp": str(stop),
                })
            start, index = stop, index + 1
        self.send_json({"epg_listings": listings})

    def media(self, kind, name, password, file):
        stream_id, _, ext = file.partition(".")
        key = {"live": ("live", "stream_id"), "movie": ("vod", "stream_id")}.get(kind)
        if self.user(name, password) is None:
            return self.send_json({"error": "unauthorised"}, 401)
        if key is not None:
            found = self.find(key[0], key[1], stream_id) is not None
        else:
            found = any(str(ep["id"]) == stream_id for s in self.data["series"]
                        for season in s["seasons"] for ep in season["episodes"])
        if not found:
            return self.send_json({"error": "no such stream"}, 404)
        if ext == "m3u8":
            playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n%s.ts\n#EXT-X-ENDLIST\n" % stream_id
            return self.send_bytes(playlist.encode(), "application/vnd.apple.mpegurl")
        self.send_bytes(ts_bytes(), "video/mp2t")


class UpdateHandler(BaseHTTPRequestHandler):
    path_to_data = os.path.join(HERE, "update.json")

    def log_message(self, *args):
        pass

    def do_GET(self):
        # Read on every request, so an edit of the file shows at once.
        body = json.dumps(load(self.path_to_data)).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--panel", type=int, default=8080)
    parser.add_argument("--update", type=int, default=8081)
    parser.add_argument("--update-data", default=os.path.join(HERE, "update.json"))
    args = parser.parse_args()
    UpdateHandler.path_to_data = os.path.abspath(args.update_data)
    PanelHandler.data = load("panel_data.json")
    servers = [ThreadingHTTPServer(("127.0.0.1", args.panel), PanelHandler),
               ThreadingHTTPServer(("127.0.0.1", args.update), UpdateHandler)]
    print("panel=%d update=%d" % (servers[0].server_port, servers[1].server_port), flush=True)
    for server in servers[1:]:
        threading.Thread(target=server.serve_forever, daemon=True).start()
    servers[0].serve_forever()


if __name__ == "__main__":
    main()
