#!/usr/bin/env python3
"""Stand-in for the two HTTP services the app calls, which can't be had here: the server-list
service (POST /openvpm/getRemoteList) and the IP-location service (/json/). It answers on this
machine only; the app is sent here by the JVM setting -Dapp.api.url=http://127.0.0.1:PORT.

    python3 stubs/server/server.py [PORT]     (default 8790; 0 picks a free port)

It prints "listening on 127.0.0.1:PORT" once it is ready.
"""
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


def load(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        self.route()

    def do_GET(self):
        self.route()

    def route(self):
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            self.rfile.read(length)
        path = self.path.split("?")[0]
        if path == "/openvpm/getRemoteList":
            self.send_json({"code": 200, "message": "ok", "success": True,
                            "timestamp": int(time.time() * 1000), "result": load("servers.json")})
        elif path.startswith("/json"):
            self.send_json(self.locate(self.client_address[0]))
        else:
            self.send_error(404)

    @staticmethod
    def locate(address):
        row = load("locations.json").get(address)
        if row is None:
            return {"status": "fail", "message": "reserved range", "query": address}
        return dict(row, status="success", query=address)

    def send_json(self, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8790
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
